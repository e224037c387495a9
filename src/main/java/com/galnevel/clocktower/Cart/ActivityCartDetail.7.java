package com.galnevel.clocktower.Cart;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.galnevel.clocktower.APIManager.APICallSingleton;
import com.galnevel.clocktower.AuthorizeApiManager.AuthorizeAPICallSingleton;
import com.galnevel.clocktower.Home.HomeActivity;
import com.galnevel.clocktower.Observers.AddressObserver;
import com.galnevel.clocktower.Observers.AppReviewObserver;
import com.galnevel.clocktower.Observers.Authorize.net.AuthorizePaymentTransactionObserver;
import com.galnevel.clocktower.Observers.Authorize.net.AuthorizeProfileObserver;
import com.galnevel.clocktower.Observers.CartDetailObserver;
import com.galnevel.clocktower.Observers.CartPriceCheckObserver;
import com.galnevel.clocktower.Observers.CartUpdateObserver;
import com.galnevel.clocktower.Observers.ErrorObserver;
import com.galnevel.clocktower.Observers.InsertOrderObserver;
import com.galnevel.clocktower.Observers.PaymentErrorObserver;
import com.galnevel.clocktower.Observers.Paypal.ErrorObserver_Paypal;
import com.galnevel.clocktower.Observers.Paypal.PaypalCompletePaymentObserver;
import com.galnevel.clocktower.Observers.Paypal.PaypalPaymentObserver;
import com.galnevel.clocktower.Observers.Paypal.TokenObserver;
import com.galnevel.clocktower.Observers.StoreCreditObserver;
import com.galnevel.clocktower.Observers.SuggestedAddressListObserver;
import com.galnevel.clocktower.Observers.Vantiv.VantivAccountsListObserver;
import com.galnevel.clocktower.Observers.Vantiv.VantivDeleteAccountObserver;
import com.galnevel.clocktower.Observers.Vantiv.VantivReversalObserver;
import com.galnevel.clocktower.Observers.Vantiv.VantivTransactionObserver;
import com.galnevel.clocktower.PaypalApiManager.Paypal_APICallSingleton;
import com.galnevel.clocktower.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.CredentialModel;
import com.galnevel.clocktower.Pojo.Response.Cart.CartResponse;
import com.galnevel.clocktower.Pojo.Response.Cart.CartSomeOnePickUp;
import com.galnevel.clocktower.Pojo.Response.Cart.ListDoPTimeSlot;
import com.galnevel.clocktower.Pojo.Response.Cart.ProfileInCart;
import com.galnevel.clocktower.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import com.galnevel.clocktower.R;
import com.galnevel.clocktower.Utility.SharedPrefencesSingleton;
import com.galnevel.clocktower.Utility.SuccessDialogue;
import com.galnevel.clocktower.Utility.Utility;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection {
    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    private boolean isStorecreditEnabled;
    private Context activityContext;

    CartResponse cartResponse;
    String selectedCardId;
    CredentialModel credentialModel;
    SelectPaymentAdapter selectPaymentAdapter;
    SelectVantivPaymentAdapter vantivPaymentMethodAdapter;
    boolean IsToScrollDown = false;
    int addressIdFromServer;
    float tipAmountFromServer;
    String couponCodeFromServer;
    int ordertypeId;
    private void GetToken() {
        credentialModel = AuthorizeAPICallSingleton.parseCredentialResponse(cartResponse.getCartPaymentItemUser().getCredential1(), cartResponse.getCartPaymentItemUser().getCredential2());
        SharedPrefencesSingleton.getInstance(activityContext).savePaypalClientId(credentialModel.Credential2);
        SharedPrefencesSingleton.getInstance(activityContext).savePaypalSecret(credentialModel.Credential1);

        Boolean isLive = cartResponse.getCartPaymentItemUser().isLive();
        SharedPrefencesSingleton.getInstance(activityContext).setLive(isLive);
        Utility.showORHideDialog(true, "");

        Paypal_APICallSingleton.getInstance(ActivityCartDetail.this);
        Paypal_APICallSingleton.getAccessTokenRequest(ActivityCartDetail.this);
    }

    private void showTipsFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment previous = fragmentManager.findFragmentByTag("fragment_edit_name");
        if (previous != null) {
            fragmentManager.beginTransaction().remove(previous).commit();
        }
        Bundle bundle = new Bundle();
        DialogueTips dialogueTips = new DialogueTips();
        dialogueTips.setArguments(bundle);
        dialogueTips.show(fragmentManager, "fragment_edit_ratng");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data.hasExtra("order_address")) {
                    int result = data.getIntExtra("order_address", 0);
                    cartResponse.setCartDeliverySolution(null);
                    cartResponse.setCustomerDeliveryProvider("");
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, result, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                } else if (data.hasExtra("address_id")) {
                    int address = data.getIntExtra("address_id", 0);
                    cartResponse.setCartDeliverySolution(null);
                    cartResponse.setCustomerDeliveryProvider("");
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, address, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                } else if (data.hasExtra("update_profile_response")) {
                    CustomerProfileUpdateResponse response = (CustomerProfileUpdateResponse) data.getSerializableExtra("update_profile_response");
                    if (response != null) {
                        ProfileInCart profileInCart = new ProfileInCart();
                        profileInCart.setFirstName(response.getFirstName());
                        profileInCart.setLastName(response.getLastName());
                        profileInCart.setContactNo(response.getContactNo());
                        cartResponse.setProfileInCart(profileInCart);
                        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                    }
                } else if (data.hasExtra("from_cards_to_checkout")) { //For Payment
                    IsToScrollDown = true;
                    Log.e("Payment", "OnActivity Result");
                    int result = data.getIntExtra("payment_type", 0);
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), result);
                }
            }
        } else if (requestCode == 10) {
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        }
    }


    private void scrollDownToCheckout() {
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = scrollView.getHeight();
                if (height > 0) {
                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom();
                    int measuredHeight = bottom + scrollView.getPaddingBottom();
                    int heightDelta = measuredHeight - height;
                    int scrollDelta = heightDelta - scrollView.getScrollY();
                    scrollView.smoothScrollBy(0, scrollDelta);
                    scrollView.scrollBy(0, scrollDelta);
                }
            }
        });
    }

    private void addObservers() {
        CartDetailObserver.getSharedInstance().addObserver(this);
        CartUpdateObserver.getSharedInstance().addObserver(this);
        CartPriceCheckObserver.getSharedInstance().addObserver(this);
        AuthorizePaymentTransactionObserver.getSharedInstance().addObserver(this);
        InsertOrderObserver.getSharedInstance().addObserver(this);
        VantivAccountsListObserver.getSharedInstance().addObserver(this);
        VantivTransactionObserver.getSharedInstance().addObserver(this);
        VantivReversalObserver.getSharedInstance().addObserver(this);
        TokenObserver.getSharedInstance().addObserver(this);
        PaypalPaymentObserver.getSharedInstance().addObserver(this);
        PaypalCompletePaymentObserver.getSharedInstance().addObserver(this);
        StoreCreditObserver.getSharedInstance().addObserver(this);
        AppReviewObserver.getSharedInstance().addObserver(this);
        VantivDeleteAccountObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
        ErrorObserver_Paypal.getSharedInstance().addObserver(this);
        PaymentErrorObserver.getSharedInstance().addObserver(this);
        AddressObserver.getSharedInstance().addObserver(this);
        SuggestedAddressListObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        StoreCreditObserver.getSharedInstance().deleteObserver(this);
        CartDetailObserver.getSharedInstance().deleteObserver(this);
        CartUpdateObserver.getSharedInstance().deleteObserver(this);
        CartPriceCheckObserver.getSharedInstance().deleteObserver(this);
        AuthorizePaymentTransactionObserver.getSharedInstance().deleteObserver(this);
        InsertOrderObserver.getSharedInstance().deleteObserver(this);
        VantivAccountsListObserver.getSharedInstance().deleteObserver(this);
        VantivTransactionObserver.getSharedInstance().deleteObserver(this);
        VantivReversalObserver.getSharedInstance().deleteObserver(this);
        TokenObserver.getSharedInstance().deleteObserver(this);
        PaypalPaymentObserver.getSharedInstance().deleteObserver(this);
        PaypalCompletePaymentObserver.getSharedInstance().deleteObserver(this);
        AppReviewObserver.getSharedInstance().deleteObserver(this);
        VantivDeleteAccountObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver_Paypal.getSharedInstance().deleteObserver(this);
        PaymentErrorObserver.getSharedInstance().deleteObserver(this);
        AddressObserver.getSharedInstance().deleteObserver(this);
        SuggestedAddressListObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
        Utility.destroyPlugins();
    }

    private void callCartDetailApi(boolean fromCheckOut) {
        CartDetailRequest request = getCartDetailRequest();
        request.setFromCheckOut(fromCheckOut);
        request.setCartDsp("Y");
        request.setToCallDSP(true);
        request.setDeliveryInstruction(edtNotes.getText().toString());

        if (cartResponse != null) {
            if (cartResponse.getCartDeliverySolution() != null) {
                request.setCartDeliverySolution(cartResponse.getCartDeliverySolution());
                request.setCustomerDeliveryProvider(cartResponse.getCustomerDeliveryProvider());
            }
        }


        Utility.customDialogConfig(activityContext);
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext, request, false, "Yes");
    }


    private void callCartUpdateApi(String couponCode, float tipAmount, int addressId, String dop_date, String dop_timeslot, String customerDeliveryProvider, boolean fromCheckOut) {
        cartResponse.setOrderTypeId(ordertypeId);
        cartResponse.setTipForDriver(tipAmount);
        cartResponse.setCouponCode(couponCode);
        cartResponse.setAddressId(addressId);
        cartResponse.setFromCheckOut(true);
        cartResponse.setDeliveryInstruction(edtNotes.getText().toString());
        cartResponse.setPaymentTypeId(cartResponse.getPaymentTypeId());
        cartResponse.setDoPTimeSlot(dop_timeslot);
        cartResponse.setDoPDate(dop_date);
        cartResponse.setToCallDSP(true);
        cartResponse.setFromCheckOut(true);
        cartResponse.setStoreCreditUtilize(isStorecreditEnabled);
        cartResponse.setIsCheckOutCalculate("Yes");
        cartResponse.setCustomerDeliveryProvider(customerDeliveryProvider);

        if (cartResponse.isSomeOneElsePickup()) {
            CartSomeOnePickUp someOnePickUp = new CartSomeOnePickUp();
            someOnePickUp.setSomeOnePickUpFirstName(someone_fname.getText().toString());
            someOnePickUp.setSomeOnePickUpLastName(someone_lname.getText().toString());
            someOnePickUp.setSomeOnePickUpContactNo(Utility.removeNumberFormation(someone_phoneNumber.getText().toString()));
            cartResponse.setCartSomeOnePickUp(someOnePickUp);

        }
        // Delivery by FedEx takes the UTC window from the FedEx slots, everything else from the regular slots
        if (cartResponse.getOrderTypeId() == 2 && cartResponse.getCustomerDeliveryProvider().equalsIgnoreCase("fedex") && cartResponse.getListFedexDopTimeSlot().size() > 0) {
            for (int i = 0; i < cartResponse.getListFedexDopTimeSlot().size(); i++) {
                if (dop_date.equalsIgnoreCase(cartResponse.getListFedexDopTimeSlot().get(i).getDoPDate()) && dop_timeslot.equalsIgnoreCase(cartResponse.getListFedexDopTimeSlot().get(i).getDoPSlot())) {
                    cartResponse.setDopUtcStartDate(cartResponse.getListFedexDopTimeSlot().get(i).getdSDopStartDate());
                    cartResponse.setDopUtcEndDate(cartResponse.getListFedexDopTimeSlot().get(i).getdSDopEndDate());
                }
            }
        } else {
            for (int i = 0; i < cartResponse.getListDoPTimeSlot().size(); i++) {
                if (dop_date.equalsIgnoreCase(cartResponse.getListDoPTimeSlot().get(i).getDoPDate()) && dop_timeslot.equalsIgnoreCase(cartResponse.getListDoPTimeSlot().get(i).getDoPSlot())) {
                    cartResponse.setDopUtcStartDate(cartResponse.getListDoPTimeSlot().get(i).getdSDopStartDate());
                    cartResponse.setDopUtcEndDate(cartResponse.getListDoPTimeSlot().get(i).getdSDopEndDate());
                }
            }
        }


        Utility.customDialogConfig(activityContext);
        Utility.showORHideDialog(true, "");
        if (selectPaymentAdapter != null && selectPaymentAdapter.getSelectedCardData(false) != null)
            selectedCardId = selectPaymentAdapter.getSelectedCardData(false).getCustomerPaymentProfileId();
        else if (vantivPaymentMethodAdapter != null && vantivPaymentMethodAdapter.getSelectedCardData() != null)
            selectedCardId = vantivPaymentMethodAdapter.getSelectedCardData().getPaymentAccountID();
        APICallSingleton.getInstance(activityContext).makeUpdateCartRequest(activityContext, cartResponse, fromCheckOut);
    }


    private void callCartUpdateApi(String couponCode, float tipAmount, int addressId, String dop_date, String dop_timeslot, String customerDeliveryProvider, String shippingServiceCode) {
        cartResponse.setShippingServiceCode(shippingServiceCode);
        callCartUpdateApi(couponCode, tipAmount, addressId, dop_date, dop_timeslot, customerDeliveryProvider, false);
    }

    private void callCartUpdateApi(String couponCode, float tipAmount, int addressId, String dop_date,
                                   String dop_timeslot, String customerDeliveryProvider, int paymentTypeId) {
        cartResponse.setPaymentTypeId(paymentTypeId);
        callCartUpdateApi(couponCode, tipAmount, addressId, dop_date, dop_timeslot, customerDeliveryProvider, false);
    }

    private CartDetailRequest getCartDetailRequest() {
        CartDetailRequest request = new CartDetailRequest();
        request.setAppId(10702);
        request.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        request.setDeviceId(Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID));
        request.setDeviceType("A");
        return request;
    }

    private void callAuthorizeProfile() {
        AuthorizeProfileObserver.getSharedInstance().addObserver(this);

        JSONObject mainReq = new JSONObject();
        JSONObject getcustProfileReq = new JSONObject();
        JSONObject merchantAuthentication = new JSONObject();

        try {
            merchantAuthentication.put("name", credentialModel.Credential2);
            merchantAuthentication.put("transactionKey", credentialModel.Credential1);

            getcustProfileReq.put("merchantAuthentication", merchantAuthentication);
            getcustProfileReq.put("customerProfileId", cartResponse.getCartPaymentItemUser().getUserProfileId());
            getcustProfileReq.put("includeIssuerInfo", "true");

            mainReq.put("getCustomerProfileRequest", getcustProfileReq);

            AuthorizeAPICallSingleton.getInstance(activityContext).makeAuthorizeProfileCall(activityContext, mainReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
