package com.galnevel.clocktower.Cart;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnevel.clocktower.APIManager.APICallSingleton;
import com.galnevel.clocktower.Address.AddressActivity;
import com.galnevel.clocktower.Address.AddressEditActivity;
import com.galnevel.clocktower.Payment.PaymentMethodActivity;
import com.galnevel.clocktower.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.clocktower.Pojo.Request.Vantiv.VantivTransactionRequest;
import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.AuthorizeChargeTransactionResponse;
import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.PaymentProfile;
import com.galnevel.clocktower.Pojo.Response.Cart.CartPaymentItemUser;
import com.galnevel.clocktower.Pojo.Response.Cart.CartResponse;
import com.galnevel.clocktower.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.clocktower.Pojo.Response.VantivApi.VantivCardList;
import com.galnevel.clocktower.Profile.ProfileEditActivity;
import com.galnevel.clocktower.R;
import com.galnevel.clocktower.Utility.AppConstants;
import com.galnevel.clocktower.Utility.SharedPrefencesSingleton;
import com.galnevel.clocktower.Utility.SuccessDialogue;
import com.galnevel.clocktower.Utility.Utility;
import com.galnevel.clocktower.realmDb.RealmUitlity;
import java.text.DecimalFormat;
import java.util.Observer;

/**
 * Cart detail screen. It handles clicks and acts as listener for tips, charges, payment adapters,
 * dialogs and shipping-address selection. It also implements java.util.Observer.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection {
    boolean isTimeExist = false;
    private Context activityContext;

    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;
    @BindView(R.id.tv_apply_code_text)
    EditText tv_apply_code_text;
    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;
    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;
    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;
    @BindView(R.id.layout_web)
    LinearLayout webViewLayout;
    SelectPaymentAdapter selectPaymentAdapter;
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;
    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;

    @BindView(R.id.img_savings_down)
    ImageView imgSavingsDown;
    CartResponse cartResponse;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;
    @BindView(R.id.storecredit_applied_layout)
    LinearLayout storecredit_applied_layout;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
    @BindView(R.id.doordash_select_img)
    ImageView doordash_select_img;
    @BindView(R.id.fedex_select_img)
    ImageView fedex_select_img;


    PaymentProfile selectedCardData;
    private boolean isStorecreditEnabled;

    int ordertypeId;
    int addressIdFromServer;
    String couponCodeFromServer;
    float tipAmountFromServer;
    AuthorizeChargeTransactionResponse authorizeChargeTransactionResponse;
    private CartPaymentItemUser vantivCredetials;
    SelectVantivPaymentAdapter vantivPaymentMethodAdapter;
    VantivCardList vantivSelectedCard;

    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;

    SuggestesAddressResponse suggestesAddressResponse;

    /**
     * Sends the order down a different path depending on the cart's payment type id (2, 6, or
     * 1/7). The order-summary title is replaced by the processing title right away, and the
     * loading dialog is shown before any branch runs.
     */
    private void cartCheckOut() {
        authorizeChargeTransactionResponse = null;
        tvTootlbarTittle.setText(R.string.order_summary);
        Utility.showORHideDialog(true, "");
        tvTootlbarTittle.setText(R.string.processing);
        if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 2) {
            layoutPaymentProcessing.setVisibility(View.VISIBLE);
            insertOrder();
        } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 6) {
            GetToken();
        } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 1 ||cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 7  ) {
            // When the card adapter exists it always wins over the Vantiv path. The Vantiv branch
            // runs only when there is no card adapter and both credentials and adapter are set.
            if (selectPaymentAdapter != null) {
                selectedCardData = selectPaymentAdapter.getSelectedCardData(true);
                // If no card is selected, the checkout button is turned back on so the user can
                // pick one and retry.
                if (selectedCardData == null) {
                    btnCheckOut.setOnClickListener(this);
                } else if (!selectedCardData.getDefaultPaymentProfile()) {
                    Utility.showToast("" + getString(R.string.selectacard), activityContext);
                    btnCheckOut.setOnClickListener(this);
                } else {
                    layoutPaymentProcessing.setVisibility(View.VISIBLE);
                    Utility.customDialogConfig(activityContext);
                    createAuthorizePaymentProfile(selectedCardData);
                }
            } else if (vantivCredetials != null && vantivPaymentMethodAdapter != null) {
                vantivSelectedCard = vantivPaymentMethodAdapter.getSelectedCardData();
                if (vantivSelectedCard == null) {
                    return;
                } else if (!vantivSelectedCard.isDefaultCard()) {
                    Utility.showToast("" + getString(R.string.selectacard), activityContext);
                    btnCheckOut.setOnClickListener(this);
                } else {
                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true, "");
                    layoutPaymentProcessing.setVisibility(View.VISIBLE);
                    double transactionAmount;
                    DecimalFormat f = new DecimalFormat("#.00");
                    // With store credit checked, the amount charged is the credit-adjusted order
                    // total rather than the full cart total.
                    if (cbUseStoreCredit.isChecked()) {
                        transactionAmount = cartResponse.getOrderTotalWithCredit();
                    } else {
                        transactionAmount = cartResponse.getTotalValue();
                    }
                    VantivTransactionRequest vantivTransactionRequest = new VantivTransactionRequest();
                    vantivTransactionRequest.setPaymentAccountID(vantivSelectedCard.getPaymentAccountID());
                    vantivTransactionRequest.setTransactionAmount(transactionAmount);
                    vantivTransactionRequest.setCartId(cartResponse.getCartId());
                    // Only the card's account id, the amount and the cart id are sent. The
                    // processing layout stays visible, which also blocks back navigation in
                    // onClick.
                    APICallSingleton.getInstance(activityContext).makeVantivTransaction(activityContext, vantivTransactionRequest);
                }
            } else {
                Utility.showToast("" + getString(R.string.addapaymenttype), activityContext);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_nav_back:
                // Back does nothing while payment is processing. Otherwise it first closes an open
                // web layout and finishes the activity only when none is showing.
                if (layoutPaymentProcessing.getVisibility() != View.VISIBLE) {
                    if (webViewLayout.getVisibility() == View.VISIBLE) {
                        webViewLayout.setVisibility(View.GONE);
                        tvTootlbarTittle.setText(R.string.order_summary);
                    } else finish();
                }
                break;
            case R.id.tv_tip_ten:
                tipChangeSection(0);
                break;
            case R.id.tv_tip_fiteen:
                tipChangeSection(1);
                break;
            case R.id.tv_tip_eighteen:
                tipChangeSection(2);
                break;
            case R.id.tv_tip_twenty:
                tipChangeSection(3);
                break;
            case R.id.tv_tip_custom:
                showTipsFragment();
                break;
            case R.id.btn_checkout:
                Utility.addBlueconicScreenName(this, AppConstants.BL_PLACE_ORDER);
                isTimeExist = false;
                // The click listener is removed here so that repeated taps cannot start a second
                // checkout while one is running. Each early exit below that lets the user try
                // again sets it back.
                btnCheckOut.setOnClickListener(null);
                if (validateCheckOut()) {
                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true, "");
                    // Checkout first sends the coupon, tip and address last returned by the
                    // server, plus the cart's date, slot and provider, as a cart update. Only this
                    // call passes true as the final argument; every other cart update here passes
                    // false.
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), true);
                } else {
                    btnCheckOut.setOnClickListener(this);
                }
                break;
            case R.id.add_payments_layout:
                Intent intent = new Intent(ActivityCartDetail.this, PaymentMethodActivity.class);
                intent.putExtra("from_cart_checkout", true);
                intent.putExtra("order_type", ordertypeId);
                // Payment methods, address list, address edit and profile edit all use request
                // code 1. A result cannot be told apart by its request code.
                startActivityForResult(intent, 1);
                break;
            case R.id.dates_layout:
                // The spinner opens only when it has a selected item, so an empty date list
                // ignores taps. The time layout follows the same rule.
                if (spinnerDateSlots.getSelectedItem() != null) {
                    spinnerDateSlots.performClick();
                }
                break;
            case R.id.times_layout:
                if (spinnerTimeSlots.getSelectedItem() != null)
                    spinnerTimeSlots.performClick();
                break;
            case R.id.curbside_tile:
                // Curbside and pickup both set ordertypeId to 1. They differ only in which tile
                // colouring is applied.
                ordertypeId = 1;
                curbSideTileColor();
                callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;
            case R.id.delivery_tile:
                ordertypeId = 2;
                deliveryTileColor();
                // Delivery passes -1 as the tip instead of tipAmountFromServer. The curbside,
                // shipping and pickup tiles keep the stored tip.
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;
            case R.id.shipping_tile:
                ordertypeId = 3;
                shippingTileColor();
                callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;
            case R.id.pickup_tile:
                ordertypeId = 1;
                pickupTileColor();
                callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;
            case R.id.img_cancle_coupon:
                imgCancleCoupon.setVisibility(View.GONE);
                img_add_coupon.setVisibility(View.VISIBLE);
                tvFindApplyCodeText.setText(R.string.find_apply_coupon);
                tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.black));
                tv_apply_code_text.setVisibility(View.GONE);

                // IS_ENTER_COUPON decides whether the user types a code into the edit field or
                // uses the find-and-apply text.
                if (AppConstants.IS_ENTER_COUPON) {
                    tvFindApplyCodeText.setVisibility(View.GONE);
                    edt_coupon_code.setVisibility(View.VISIBLE);
                    img_add_coupon.setVisibility(View.VISIBLE);
                } else {
                    tvFindApplyCodeText.setVisibility(View.VISIBLE);
                    edt_coupon_code.setVisibility(View.GONE);
                    img_add_coupon.setVisibility(View.GONE);
                }

                edt_coupon_code.setText("");
                coupon_iv.setImageResource(R.drawable.add_couponcode);
                coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.vivid_color),
                        PorterDuff.Mode.MULTIPLY);

                // Cancelling a coupon sends an empty code instead of couponCodeFromServer. The
                // coupon views are reset before the request goes out.
                callCartUpdateApi("", tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);

                break;

            case R.id.img_cancle_storecredit:
                storecredit_applied_layout.setVisibility(View.GONE);
                cbUseStoreCredit.setVisibility(View.VISIBLE);
                cbUseStoreCredit.setChecked(false);
                isStorecreditEnabled = false;
                // Cancelling store credit updates the views and the flag locally, then tells the
                // server with false for this cart.
                APICallSingleton.getInstance(activityContext).makeStoreCreditUtilizeRequest(activityContext, isStorecreditEnabled, cartResponse.getCartId());
                break;
            case R.id.txt_suggested_more:
                FragmentManager fragmentManager = getSupportFragmentManager();
                Fragment fragment = fragmentManager.
                        findFragmentByTag("fragment_edit_name");
                if (fragment != null) {
                    fragmentManager.beginTransaction().remove(fragment).commit();
                }
                Bundle bundle;
                bundle = new Bundle();
                suggestesAddressResponse = new SuggestesAddressResponse();
                // The suggested addresses are wrapped in a SuggestesAddressResponse so the list
                // can travel in the bundle as one Serializable.
                suggestesAddressResponse.setListAddress(cartResponse.getListSuggestedAddress());
                bundle.putSerializable("suggested_addess_list", suggestesAddressResponse);
                ShippingAddressChangeDialogue
                        shippingAddressChangeDialogue = new ShippingAddressChangeDialogue();
                shippingAddressChangeDialogue.setArguments(bundle);
                // The dialog cannot be dismissed by back or an outside touch. It closes only
                // through its own controls.
                shippingAddressChangeDialogue.setCancelable(false);
                shippingAddressChangeDialogue.show(fragmentManager, "fragment_edit_ratng");


                break;
            case R.id.btn_suggested_confirm:
                AddressRequest addressRequest = new AddressRequest();
                addressRequest.setAddressName(cartResponse.getAddress().getAddressName());
                addressRequest.setFirstName(cartResponse.getAddress().getFirstName());
                addressRequest.setLastName(cartResponse.getAddress().getLastName());
                addressRequest.setAddress1(cartResponse.getAddress().getSuggestedAddress1());
                addressRequest.setAddress2(cartResponse.getAddress().getSuggestedAddress2());
                addressRequest.setCity(cartResponse.getAddress().getCity());
                addressRequest.setState(cartResponse.getAddress().getState());
                addressRequest.setZip(cartResponse.getAddress().getZip());
                addressRequest.setDefault(cartResponse.getAddress().getDefault());
                // The contact number is passed through removeNumberFormation before it is sent.
                addressRequest.setContactNo(Utility.removeNumberFormation(cartResponse.getAddress().getContactNo()));
                addressRequest.setIsProfileUpdate(false);
                // Any exception while reading the saved store response falls through to the catch,
                // not only a missing response.
                try {
                    String country = RealmUitlity.getSavedStoreHomeResponse().getCountry();
                    addressRequest.setCountry(country);

                } catch (Exception e) {
                    // fall back to the default country
                    addressRequest.setCountry("UnitedStates");
                }

                addressRequest.setAddressId(cartResponse.getAddress().getAddressId());
                addressRequest.setAppId(10702);
                addressRequest.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
                addressRequest.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
                addressRequest.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
                addressRequest.setDeviceId(Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID));
                addressRequest.setDeviceType("A");
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAddressUpdateDeleteInsertRequest(activityContext, AddressEditActivity.ADDRESS_UPDATE_URL, addressRequest);

                break;

            case R.id.current_address_layout:
            case R.id.img_profile_arrow:
                Intent intent2 = new Intent(ActivityCartDetail.this, AddressActivity.class);
                intent2.putExtra("order_address", cartResponse.getAddress());
                startActivityForResult(intent2, 1);
                break;
            case R.id.btn_address_edit:
                Intent intent1 = new Intent(ActivityCartDetail.this, AddressEditActivity.class);
                intent1.putExtra("address", cartResponse.getAddress());
                intent1.putExtra("from_cart", true);
                startActivityForResult(intent1, 1);
                break;
            case R.id.door_dash_ll:
                doordash_select_img.setImageResource(R.drawable.tick);
                fedex_select_img.setImageResource(R.drawable.grey_border_circle);
                // Selecting the doordash provider also passes -1 as the tip, while fedex keeps
                // tipAmountFromServer. The provider names are sent as literal strings.
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), "doordash", false);
                break;
            case R.id.fedex_ll:
                fedex_select_img.setImageResource(R.drawable.tick);
                doordash_select_img.setImageResource(R.drawable.grey_border_circle);
                callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), "fedex", false);
                break;
            case R.id.profile_layout:
                Intent profileEditIntent = new Intent(ActivityCartDetail.this, ProfileEditActivity.class);
                profileEditIntent.putExtra("from_cart_checkout", true);
                startActivityForResult(profileEditIntent, 1);
                break;
            case R.id.img_savings_down:
                // Each tap toggles the list's visibility and swaps the arrow icon to match. The
                // charges list works the same way.
                if (discountRecylerView.getVisibility() == View.GONE) {
                    discountRecylerView.setVisibility(View.VISIBLE);
                    imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                } else {
                    imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_down);
                    discountRecylerView.setVisibility(View.GONE);
                }
                break;
            case R.id.img_add_coupon:
                // The emptiness check uses the raw text, but the trimmed text is what gets sent.
                // Input made only of spaces therefore passes the check.
                if (!TextUtils.isEmpty(edt_coupon_code.getText().toString()))
                    callCartUpdateApi(edt_coupon_code.getText().toString().trim(), tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                else
                    Toast.makeText(activityContext, "" + getString(R.string.entercouponcode), Toast.LENGTH_SHORT).show();
                break;
            case R.id.img_charges_down:
                if (chargesRecylerView.getVisibility() == View.GONE) {
                    chargesRecylerView.setVisibility(View.VISIBLE);
                    imgChargesDown.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                } else {
                    imgChargesDown.setImageResource(R.drawable.ic_arrow_drop_down);
                    chargesRecylerView.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_find_apply_code_text:
                // The literal "#APPLYBESTCOUPON" is sent in the coupon-code slot in place of a
                // user-entered code.
                callCartUpdateApi("#APPLYBESTCOUPON", tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;

            case R.id.service_spinner_layout:
                spin_shipping_service.performClick();
                break;

            default:
        }
    }

}
