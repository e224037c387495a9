package com.galnevel.clocktower.Cart;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnevel.clocktower.APIManager.APICallSingleton;
import com.galnevel.clocktower.AuthorizeApiManager.AuthorizeAPICallSingleton;
import com.galnevel.clocktower.Home.HomeActivity;
import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.CredentialModel;
import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.PaymentProfile;
import com.galnevel.clocktower.Pojo.Response.Cart.CartResponse;
import com.galnevel.clocktower.Pojo.Response.Cart.CartSomeOnePickUp;
import com.galnevel.clocktower.Pojo.Response.Cart.Charge;
import com.galnevel.clocktower.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.clocktower.R;
import com.galnevel.clocktower.Utility.AppConstants;
import com.galnevel.clocktower.Utility.SuccessDialogue;
import com.galnevel.clocktower.Utility.Utility;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer,
        DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener,
        OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener,
        CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner,
        ShippingAddressChangeDialogue.ShippingAddressSelection {

    CartResponse cartResponse;

    CredentialModel credentialModel;

    private Context activityContext;
    long startingTime = System.currentTimeMillis();
    long checkOutTimeValidation = TimeUnit.MINUTES.toMillis(5);

    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    @BindView(R.id.tv_total_amt)
    TextView tvTotalAmt;
    @BindView(R.id.tv_auth_extra_total_amt)
    TextView tv_auth_extra_total_amt;
    float tipAmountFromServer;

    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;

    //Tips tags
    @BindView(R.id.tv_tip_ten)
    TextView tvTipTen;
    @BindView(R.id.tv_tip_fiteen)
    TextView tvTipFiteen;
    @BindView(R.id.tv_tip_eighteen)
    TextView tvTipEighteen;
    @BindView(R.id.tv_tip_twenty)
    TextView tvTipTwenty;
    @BindView(R.id.tv_tip_custom)
    TextView tvTipCustom;

    //Some one else pick-up
    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;


    private void tipChangeSection(int position) {
        ListTipForDriver listTipForDriverSelected = new ListTipForDriver();
        // Position 4 is the custom tip, which is not taken from the server list
        if(position != 4){
            listTipForDriverSelected= cartResponse.getListTipForDriver().get(position);
            for (int k = 0; k <cartResponse.getListCharge().size(); k++) {
                if(cartResponse.getListCharge().get(k).getChargeId() == 7){
                    cartResponse.getListCharge().get(k).setChargeAmountDisplay(listTipForDriverSelected.getTipAmountDisplay());
                    cartResponse.getListCharge().get(k).setChargeAmount(listTipForDriverSelected.getTipAmount());
                    tipAmountFromServer = listTipForDriverSelected.getTipAmount();
                }
            }
            //Set up charges adapter
            CartChargesAdapter cartChargesAdapter = new CartChargesAdapter(cartResponse.getListCharge(), this, this, true);
            chargesRecylerView.setAdapter(cartChargesAdapter);
            imgChargesDown.setVisibility(View.VISIBLE);
            imgChargesDown.setOnClickListener(this);
            chargesRecylerView.setVisibility(View.VISIBLE);

            //Calculations--------
            cartResponse.setTotalValueDisplay(listTipForDriverSelected.getOrderTotalwithTipDisplay());
            cartResponse.setTotalValue(listTipForDriverSelected.getOrderTotalwithTip());

            cartResponse.setOrderTotalWithCredit(listTipForDriverSelected.getOrderTotalwithTipandReward());
            cartResponse.setOrderTotalWithCreditDisplay(listTipForDriverSelected.getOrderTotalwithTipandRewardDisplay());

            if( cartResponse.getPaymentTypeId() == 1 && APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                cartResponse.setOrderTotalWithAuthNetExtraAmount(listTipForDriverSelected.getOrderTotalwithAuthNetExtraAmount());
                cartResponse.setOrderTotalWithAuthNetExtraAmountDisplay(listTipForDriverSelected.getOrderTotalwithAuthNetExtraAmountDisplay());
                cartResponse.setOrderTotalWithRewardAndAuthNetExtraAmount(listTipForDriverSelected.getOrderTotalWithRewardAndAuthNetExtraAmount());
                cartResponse.setOrderTotalWithRewardAndAuthNetExtraAmountDisplay(listTipForDriverSelected.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
                if (cartResponse.getIsStoreReward()) {
                    if (cartResponse.isStoreCreditUtilize()) {
                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
                    } else {
                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                    }
                }else {
                    tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                }
            }

            if(cartResponse.getIsStoreReward()) {
                if (cartResponse.isStoreCreditUtilize()){
                    tvTotalAmt.setText(cartResponse.getOrderTotalWithCreditDisplay());
                    if(APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
                    }
                }
                else {
                    tvTotalAmt.setText(cartResponse.getTotalValueDisplay());
                    if(APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                    }
                }
            }
            else {
                tvTotalAmt.setText(cartResponse.getTotalValueDisplay());
                if(APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                    tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                }
            }
        }

        if(position == 0){
            tvTipTen.setBackground(getResources().getDrawable(R.drawable.tip_select_filled_rectangle));
            tvTipFiteen.setBackground(getResources().getDrawable(R.drawable.grey_filled_rectangle));
            tvTipEighteen.setBackground(getResources().getDrawable(R.drawable.grey_filled_rectangle));
            tvTipTwenty.setBackground(getResources().getDrawable(R.drawable.grey_filled_rectangle));
            tvTipCustom.setBackground(getResources().getDrawable(R.drawable.grey_filled_rectangle));
        }else if(position == 1){
            tvTipTen.setBackground(getResources().getDrawable(R.drawable.grey_filled_rectangle));
            tvTipFiteen.setBackground(getResources().getDrawable(R.drawable.tip_select_filled_rectangle));
            tvTipEighteen.setBackground(getResources().getDrawable(R.drawable.grey_filled_rectangle));
            tvTipTwenty.setBackground(getResources().getDrawable(R.drawable.grey_filled_rectangle));
            tvTipCustom.setBackground(getResources().getDrawable(R.drawable.grey_filled_rectangle));
        }else if(position == 2){
            tvTipTen.setBackground(getResources().getDrawable(R.drawable.grey_filled_rectangle));
            tvTipFiteen.setBackground(getResources().getDrawable(R.drawable.grey_filled_rectangle));
            tvTipEighteen.setBackground(getResources().getDrawable(R.drawable.tip_select_filled_rectangle));
            tvTipTwenty.setBackground(getResources().getDrawable(R.drawable.grey_filled_rectangle));
            tvTipCustom.setBackground(getResources().getDrawable(R.drawable.grey_filled_rectangle));
        }else if(position == 3){
            tvTipTen.setBackground(getResources().getDrawable(R.drawable.grey_filled_rectangle));
            tvTipFiteen.setBackground(getResources().getDrawable(R.drawable.grey_filled_rectangle));
            tvTipEighteen.setBackground(getResources().getDrawable(R.drawable.grey_filled_rectangle));
            tvTipTwenty.setBackground(getResources().getDrawable(R.drawable.tip_select_filled_rectangle));
            tvTipCustom.setBackground(getResources().getDrawable(R.drawable.grey_filled_rectangle));
        }else if(position == 4){
            tvTipTen.setBackground(getResources().getDrawable(R.drawable.grey_filled_rectangle));
            tvTipFiteen.setBackground(getResources().getDrawable(R.drawable.grey_filled_rectangle));
            tvTipEighteen.setBackground(getResources().getDrawable(R.drawable.grey_filled_rectangle));
            tvTipTwenty.setBackground(getResources().getDrawable(R.drawable.grey_filled_rectangle));
            tvTipCustom.setBackground(getResources().getDrawable(R.drawable.tip_select_filled_rectangle));
        }
    }

    private void settingFont() {
        Utility.setFont(this, edtNotes, null, AppConstants.AppFont_Regular);
    }

    //AUTHORIZE_API_CALL---------------------
    private void createAuthorizePaymentProfile(PaymentProfile paymentProfile) {
        JSONObject jsonObjSuper = new JSONObject();
        JSONObject jsonObjectMerchantAuthentication = new JSONObject();
        JSONObject jsonObjectcreateTransactionRequest = new JSONObject();
        JSONObject jsonObjectprofile = new JSONObject();
        JSONObject jsonObjectCustomerProfile = new JSONObject();
        JSONObject jsonObjectpaymentProfile = new JSONObject();
        JSONObject jsonObjectTax = new JSONObject();
        JSONObject jsonObjectsetting = new JSONObject();
        JSONObject jsonObjectTransactionSettings = new JSONObject();

        String refId = Long.valueOf(System.currentTimeMillis()/1000).toString()+cartResponse.getUserId();

        //build the authorize-only transaction request for the saved payment profile and send it
        try {
            jsonObjectMerchantAuthentication.put("name", credentialModel.Credential2);
            jsonObjectMerchantAuthentication.put("transactionKey", credentialModel.Credential1);
            jsonObjectcreateTransactionRequest.put("merchantAuthentication", jsonObjectMerchantAuthentication);
            jsonObjectcreateTransactionRequest.put("refId", refId);
            jsonObjectprofile.put("transactionType", "authOnlyTransaction");
            if(cbUseStoreCredit.isChecked()) {
                if(APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                    jsonObjectprofile.put("amount", cartResponse.getOrderTotalWithRewardAndAuthNetExtraAmount());
                }else {
                    jsonObjectprofile.put("amount", cartResponse.getOrderTotalWithCredit());
                }
            }
            else {
                if(APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                    jsonObjectprofile.put("amount", cartResponse.getOrderTotalWithAuthNetExtraAmount());
                }else {
                    jsonObjectprofile.put("amount", cartResponse.getTotalValue());
                }
            }
            jsonObjectCustomerProfile.put("customerProfileId", cartResponse.getCartPaymentItemUser().getUserProfileId());
            jsonObjectpaymentProfile.put("paymentProfileId", paymentProfile.getCustomerPaymentProfileId());
            jsonObjectpaymentProfile.put("cardCode",paymentProfile.getCvvNo());
            jsonObjectCustomerProfile.put("paymentProfile",jsonObjectpaymentProfile);
            jsonObjectprofile.put("profile",jsonObjectCustomerProfile);
            jsonObjectTax.put("amount", cartResponse.getTotalCharges());
            jsonObjectTax.put("name", "Sale Tax");
            jsonObjectTax.put("description", "Sale Tax");
            jsonObjectprofile.put("tax", jsonObjectTax);
            jsonObjectsetting.put("settingName", "duplicateWindow");
            jsonObjectsetting.put("settingValue", "5");
            jsonObjectTransactionSettings.put("setting", jsonObjectsetting);
            jsonObjectprofile.put("transactionSettings",jsonObjectTransactionSettings);
            jsonObjectcreateTransactionRequest.put("transactionRequest", jsonObjectprofile);
            jsonObjSuper.put("createTransactionRequest", jsonObjectcreateTransactionRequest);
            Utility.showORHideDialog(true, "");
            AuthorizeAPICallSingleton.getInstance(activityContext).createPaymentTransaction(activityContext, jsonObjSuper, cartResponse.getCartId(), paymentProfile.getPayment().getCreditCard().getIssuerNumber());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //END API_CALL---------------------
    }

    private boolean validateCheckOut() {
        long timeDuration = System.currentTimeMillis() - startingTime;

        if(timeDuration > checkOutTimeValidation){
            Utility.showToast("Time out", activityContext);
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
            return false;
        }
        boolean isValidate = true;
        if(cartResponse.getOrderTypeId() == 2 && cartResponse.getAddress().getAddressId() == 0){
            Utility.showToast("Select address to place order", activityContext);
            isValidate = false;
        }
        if(cartResponse.getOrderTypeId() != 3) {
            if (spinnerDateSlots.getSelectedItem() == null || spinnerTimeSlots.getSelectedItem() == null) {
                if (cartResponse.getOrderTypeId() == 1) {
                    Utility.showToast("Currently closed for pickup.", activityContext);
                } else {
                    Utility.showToast("Currently closed for delivery.", activityContext);
                }
                isValidate = false;
            } else if (spinnerDateSlots.getSelectedItem().toString().contains("Select") || spinnerTimeSlots.getSelectedItem().toString().contains("Select")) {
                if (cartResponse.getOrderTypeId() == 1) {
                    Utility.showToast("Select pickup slots", activityContext);
                } else {
                    Utility.showToast("Select delivery slots", activityContext);
                }
                isValidate = false;
            }
        }
        if(cartResponse.getOrderTypeId() == 3){
            if(cartResponse.getListShippingService() != null && cartResponse.getListShippingService().size() > 0){
                if(cartResponse.getAddress().getAddressId() == 0){
                    Utility.showToast("Select address to place order", activityContext);
                    isValidate = false;
                }
            }else{
                Utility.showToast("Shipping service is currently not available. Please try again later.", activityContext);
                return false;
            }
        }
        if(cartResponse.getOrderTypeId() == 2 && cartResponse.getAddress().getAddressId() == 0){
            Utility.showToast("Select address to place order", activityContext);
            isValidate = false;
        }else if(cartResponse.getOrderTypeId() == 2 && !TextUtils.isEmpty(cartResponse.getAddress().getRemark())){
            Utility.showToast(cartResponse.getAddress().getRemark(), activityContext);
            isValidate = false;
        }else if(cartResponse.getOrderTypeId() == 1 && cartResponse.getProfileInCart() == null) {
            Utility.showToast("Update Profile to place order", activityContext);
            isValidate = false;
        }else if(cartResponse.getOrderTypeId() == 1 && cartResponse.getProfileInCart().getContactNo().equalsIgnoreCase("")){
            Utility.showToast("Update Profile to place order", activityContext);
            isValidate = false;
        }else if(cartResponse.getOrderTypeId() == 2 && cartResponse.isDeliverySolution() && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark())){
            Utility.showToast(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark(), activityContext);
            isValidate = false;
        }else if(cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 0){
            Utility.showToast("Add payment method to place order", activityContext);
            isValidate = false;
        }else {
            if(cartResponse.getOrderTypeId() == 1 && cartResponse.isSomeOneElsePickup()){
                CartSomeOnePickUp cartSomeOnePickUp = new CartSomeOnePickUp();
                cartSomeOnePickUp.setSomeOnePickUpContactNo(Utility.removeNumberFormation(someone_phoneNumber.getText().toString()));
                cartSomeOnePickUp.setSomeOnePickUpFirstName(someone_fname.getText().toString());
                cartSomeOnePickUp.setSomeOnePickUpLastName(someone_lname.getText().toString());
                cartResponse.setCartSomeOnePickUp(cartSomeOnePickUp);
                if(TextUtils.isEmpty(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName())){
                    Utility.showToast("Please enter First name of the person", activityContext);
                    isValidate = false;
                }else if(TextUtils.isEmpty(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName())){
                    Utility.showToast("Please enter last name of the person", activityContext);
                    isValidate = false;
                }else if(TextUtils.isEmpty(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo())){
                    Utility.showToast("Please enter phone number of the person", activityContext);
                    isValidate = false;
                }

            }
        }

        return isValidate;
    }
}
