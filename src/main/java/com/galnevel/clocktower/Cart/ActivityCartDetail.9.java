package com.galnevel.clocktower.Cart;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnevel.clocktower.APIManager.APICallSingleton;
import com.galnevel.clocktower.Address.AddressEditActivity;
import com.galnevel.clocktower.Home.HomeActivity;
import com.galnevel.clocktower.Payment.PaymentMethodActivity;
import com.galnevel.clocktower.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.clocktower.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.clocktower.Pojo.Response.Cart.CartPaymentItemUser;
import com.galnevel.clocktower.Pojo.Response.Cart.CartResponse;
import com.galnevel.clocktower.Pojo.Response.Cart.InsertOrderResponse;
import com.galnevel.clocktower.Pojo.Response.Cart.Item;
import com.galnevel.clocktower.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.clocktower.Pojo.Response.Payments.PaymentItem;
import com.galnevel.clocktower.Pojo.Response.Profile.ListAddress;
import com.galnevel.clocktower.Pojo.Response.VantivApi.VantivCardList;
import com.galnevel.clocktower.Pojo.Response.VantivApi.VantivGetCardsResponse;
import com.galnevel.clocktower.R;
import com.galnevel.clocktower.Utility.AppConstants;
import com.galnevel.clocktower.Utility.SharedPrefencesSingleton;
import com.galnevel.clocktower.Utility.SuccessDialogue;
import com.galnevel.clocktower.Utility.Utility;
import com.galnevel.clocktower.realmDb.RealmUitlity;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.SingleItemTrackRequest;

import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Observer;

import javax.crypto.NoSuchPaddingException;

public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection {

    private Context activityContext;

    @BindView(R.id.btn_checkout)
    Button btnCheckOut;

    @BindView(R.id.tv_tip_custom)
    TextView tvTipCustom;


    InsertOrderResponse insertOrderResponse;


    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;

    @BindView(R.id.layout_web)
    LinearLayout webViewLayout;

    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;

    /**
     * Resolves the order type for the cart and paints the matching tile. Ids pair with flags as
     * 1/isPickup, 2/isDelivery and 3/isShipping. A stored type whose flag is off is reset to 0,
     * both here and in cartResponse. When cartResponse is null, the current field is returned
     * unchanged.
     */
    private int ordertypeSetting(){
        if(cartResponse!=null){
            ordertypeId = cartResponse.getOrderTypeId();
            if(ordertypeId ==1 && !isPickup){
                ordertypeId=0;
                cartResponse.setOrderTypeId(0);
            }else if(ordertypeId ==2 && !isDelivery){
                ordertypeId=0;
                cartResponse.setOrderTypeId(0);
            }else if(ordertypeId ==3 && !isShipping){
                ordertypeId=0;
                cartResponse.setOrderTypeId(0);
            }

            if(ordertypeId >0){
                if(ordertypeId ==1){
                    // Pickup shares id 1 with curbside, so the cart's curbside flag decides which
                    // tile is highlighted.
                    if(cartResponse.isCurbSidePickUp()){
                        curbSideTileColor();

                    }else {
                        pickupTileColor();
                    }


                }else if(ordertypeId ==2){

                    deliveryTileColor();
                }else if(ordertypeId ==3){
                    shippingTileColor();
                }

            }else{
                // Fallback when no valid type is stored. Pickup (1) wins whenever it is enabled
                // alongside another type, and delivery (2) is chosen only with shipping. If just
                // one flag or none is set, no branch matches and the result stays 0.
                if(isPickup &&isDelivery&& isShipping){
                    ordertypeId=1;
                    if(cartResponse.isCurbSidePickUp()){
                        curbSideTileColor();

                    }else {
                        pickupTileColor();
                    }
                }else if(isPickup &&isDelivery){
                    ordertypeId=1;
                    if(cartResponse.isCurbSidePickUp()){
                        curbSideTileColor();

                    }else {
                        pickupTileColor();
                    }
                }else if(isDelivery &&isShipping){
                    ordertypeId=2;
                    deliveryTileColor();
                }else if(isPickup &&isShipping){
                    ordertypeId=1;
                    if(cartResponse.isCurbSidePickUp()){
                        curbSideTileColor();

                    }else {
                        pickupTileColor();
                    }
                }


            }
        }
        return ordertypeId ;
    }



    @Override
    public void onTipSelected(float tipAmount) {

        // The tip is stored in tipAmountFromServer before the update call because the call reads
        // that field. Swapping these steps would send the previous tip.
        tipChangeSection(4);
        tvTipCustom.setText("$"+tipAmount);
        tipAmountFromServer=tipAmount;
        // Built from the label text after setText, so screen readers hear the same "$" amount that
        // is shown, e.g. "Tip $2.5".
        tvTipCustom.setContentDescription("Tip "+tvTipCustom.getText().toString());
        callCartUpdateApi(couponCodeFromServer,tipAmountFromServer,addressIdFromServer,cartResponse.getDoPDate(),cartResponse.getDoPTimeSlot(),cartResponse.getCustomerDeliveryProvider(),false);

    }




    /*This function is used to decrypt the vantiv credentials and convert into normal format
     * */

    private PaymentItem getVantivCredentials() {

        // If a credential getter throws, the item returned holds only the fields copied before the
        // failure, not null. Callers cannot tell a partial copy from a full one.
        PaymentItem paymentItem = null;
        try {
            paymentItem = new PaymentItem();
            paymentItem.setCredential1(vantivCredetials.getCredential1());
            paymentItem.setCredential2(vantivCredetials.getCredential2());
            paymentItem.setCredential3(vantivCredetials.getCredential3());
            paymentItem.setCredential4(vantivCredetials.getCredential4());
            paymentItem.setCredential5(vantivCredetials.getCredential5());
            paymentItem.setCredential6(vantivCredetials.getCredential6());

        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return paymentItem;
    }


    @Override
    public void onChageSelected(int position) {
        showTipsFragment();
    }

    @Override
    public void onOrderSuccessOkClciked(boolean isOkClicked) {
        // The cart count and cart id in home are cleared before leaving, so the home screen does
        // not show the placed order's cart. insertOrderResponse must be set before this dialogue
        // can be confirmed.
        RealmUitlity.updateCartCountValueInHome(0);
        RealmUitlity.updateCartIdInHome(0);
        RealmUitlity.removeCartCountAfterOrderPlaced();
        if (insertOrderResponse.getShowAppReview()) {
            openAppReviewPopup();

        } else {
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());

        }

    }


    private void openAppReviewPopup() {


        ViewGroup viewGroup = findViewById(android.R.id.content);

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.review_popup, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        // Not cancelable, so the user must pick one of the three options. Each option reports a
        // choice for this order.
        builder.setCancelable(false);
        builder.setView(dialogView);

        LinearLayout parentLayout = (LinearLayout) dialogView.findViewById(R.id.parent_layout);
        TextView notnow_tv = (TextView) dialogView.findViewById(R.id.notnow_tv);
        TextView rate_tv = (TextView) dialogView.findViewById(R.id.rate_tv);
        TextView never_tv = (TextView) dialogView.findViewById(R.id.never_tv);

        TextView reviewText = (TextView) dialogView.findViewById(R.id.review_text);
        Utility.setFont(activityContext, reviewText, null, AppConstants.AppFont_Gotham_Rounded);


        final AlertDialog alertDialog = builder.create();

        alertDialog.show();


        rate_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri uri = Uri.parse("market://details?id=" + activityContext.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);


                try {
                    // If no app handles the store link, only a toast is shown. The review is still
                    // reported as done.
                    startActivityForResult(goToMarket, 10);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activityContext, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
                }

                AppReviewRequest appReviewRequest = new AppReviewRequest();
                appReviewRequest.setIsAppReviewed("true");
                appReviewRequest.setOrderId(insertOrderResponse.getOrderId() + "");

                Utility.showORHideDialog(true, "");

                APICallSingleton.getInstance(activityContext).makeAppReview(activityContext, appReviewRequest);


                // Unlike the other two options, this one does not navigate to HomeActivity.
                alertDialog.dismiss();


            }
        });


        notnow_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppReviewRequest appReviewRequest = new AppReviewRequest();
                // "Not now" is the only option that reports the review as not done. "Never" sends
                // "true", the same as rating.
                appReviewRequest.setIsAppReviewed("false");
                appReviewRequest.setOrderId(insertOrderResponse.getOrderId() + "");
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAppReview(activityContext, appReviewRequest);

                Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());

                alertDialog.dismiss();

            }
        });


        never_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppReviewRequest appReviewRequest = new AppReviewRequest();
                appReviewRequest.setIsAppReviewed("true");
                appReviewRequest.setOrderId(insertOrderResponse.getOrderId() + "");
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeAppReview(activityContext, appReviewRequest);


                Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());

                alertDialog.dismiss();

            }
        });

    }

    public void showMessageInfoDialogue(String message) {
        Utility.showMessageInfoDialogue(message, getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while payment is processing. When the web layout is open, Back closes it
        // and restores the title instead of finishing the activity.
        if (layoutPaymentProcessing.getVisibility() != View.VISIBLE) {
            if (webViewLayout.getVisibility() != View.VISIBLE) {
                finish();
            } else {
                webViewLayout.setVisibility(View.GONE);
                tvTootlbarTittle.setText(R.string.order_summary);
            }
        }
    }

    /**
     * Removing the listeners is what blocks input. The 0.5 alpha is only visual. Keep this in step
     * with enableCheckoutPaymentIntuctions so each view ends up restored.
     */
    private void disableCheckoutPaymentIntuctions() {
        addPaymentLayout.setOnClickListener(null);
        addPaymentLayout.setAlpha(.5f);
        btnCheckOut.setAlpha(.5f);
        btnCheckOut.setOnClickListener(null);
        tvNotes.setAlpha(.5f);
        edtNotes.setAlpha(.5f);
        edtNotes.setEnabled(false);
        check_box_isgift.setClickable(false);
        check_box_isgift.setAlpha(.5f);
        paymentsRecylerVIew.setAlpha(.5f);
    }

    private void enableCheckoutPaymentIntuctions() {
        addPaymentLayout.setOnClickListener(this);
        addPaymentLayout.setAlpha(1.0f);
        btnCheckOut.setAlpha(1.0f);
        btnCheckOut.setOnClickListener(this);
        tvNotes.setAlpha(1.0f);
        edtNotes.setAlpha(1.0f);
        check_box_isgift.setAlpha(1.0f);
        edtNotes.setEnabled(true);
        paymentsRecylerVIew.setAlpha(1.0f);
        check_box_isgift.setClickable(true);
    }

    /**
     * Only the spinners are disabled. The layout and label are merely dimmed.
     */
    private void disableSlots() {
        layoutSlots.setAlpha(.5f);
        tvScheduleDelivery.setAlpha(.5f);
        spinnerTimeSlots.setEnabled(false);
        spinnerDateSlots.setEnabled(false);
    }

    private void enableSlots() {

        layoutSlots.setAlpha(1.0f);
         tvScheduleDelivery.setAlpha(1.0f);
        spinnerTimeSlots.setEnabled(true);
        spinnerDateSlots.setEnabled(true);
    }



    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;

    @BindView(R.id.edt_notes)
    EditText edtNotes;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onCardClickListener(int position) {
    }

    CartResponse cartResponse;

    @BindView(R.id.layout_slots)
    LinearLayout layoutSlots;

    @BindView(R.id.tv_notes)
    TextView tvNotes;

    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;

    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;

    private void showSuccessDialogue(String message) {
        FragmentManager fm = getSupportFragmentManager();
        Bundle args = new Bundle();
        args.putString("success_info", message);
        SuccessDialogue editNameDialogFragment = new SuccessDialogue();
        editNameDialogFragment.setArguments(args);
        // Not cancelable, so SuccessDialogue's OK callback is the only way out.
        editNameDialogFragment.setCancelable(false);
        editNameDialogFragment.show(fm, "fragment_edit_ratng");
    }

    @Override
    public void onDelete(boolean isDelete, String cardId) {
        // Nothing is sent when the dialogue returns false.
        if (isDelete) {
            APICallSingleton.getInstance(activityContext).deleteVantivCard(activityContext, cardId);
        }
    }

    @Override
    public void onOkClicked(boolean isOkClicked) {
        // Requires vantivGetCardsResponse and cardsList to be set. Response code "101" or an empty
        // card list sends the user to add a payment method. The current order type goes with the
        // request, and the result returns under request code 1.
        if (vantivGetCardsResponse.getExpressResponseCode().equalsIgnoreCase("101") || cardsList.size() == 0) {
            Intent intent = new Intent(this, PaymentMethodActivity.class);
            intent.putExtra("from_cart_checkout", true);
            intent.putExtra("order_type",ordertypeId);
            startActivityForResult(intent, 1);
        }
    }
    int addressIdFromServer;

    @Override
    public void shippingAddressSelection(int position) {

        // A suggestion with an empty first line yields "", not null.
        String address1 = "";
        if (!TextUtils.isEmpty(suggestesAddressResponse.getListAddress().get(position).getAddress1())) {
            address1 = suggestesAddressResponse.getListAddress().get(position).getAddress1();
        }

        // Everything except address1 is copied from the cart's current address, so the update
        // replaces only the first line with the chosen suggestion. The list position must be valid
        // for suggestesAddressResponse.
        AddressRequest addressRequest = new AddressRequest();
        addressRequest.setAddressName(cartResponse.getAddress().getAddressName());
        addressRequest.setFirstName(cartResponse.getAddress().getFirstName());
        addressRequest.setLastName(cartResponse.getAddress().getLastName());
        addressRequest.setAddress1(address1);
        addressRequest.setAddress2(cartResponse.getAddress().getAddress2());
        addressRequest.setCity(cartResponse.getAddress().getCity());
        addressRequest.setState(cartResponse.getAddress().getState());
        addressRequest.setZip(cartResponse.getAddress().getZip());
        addressRequest.setDefault(cartResponse.getAddress().getDefault());
        // The formatted contact number is stripped by Utility.removeNumberFormation before
        // sending.
        addressRequest.setContactNo(Utility.removeNumberFormation(cartResponse.getAddress().getContactNo()));
        // False keeps this cart-side update apart from a profile edit.
        addressRequest.setIsProfileUpdate(false);
        // Any failure while reading the saved store's country falls back to "UnitedStates".
        try {
            addressRequest.setCountry(RealmUitlity.getSavedStoreHomeResponse().getCountry());
        } catch (Exception e) {
            addressRequest.setCountry("UnitedStates");
        }
        addressRequest.setAddressId(cartResponse.getAddress().getAddressId());
        addressRequest.setAppId(10702);
        addressRequest.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        addressRequest.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        addressRequest.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        addressRequest.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        addressRequest.setDeviceType("A");
        Utility.showORHideDialog(true, "");

        APICallSingleton.getInstance(activityContext).makeAddressUpdateDeleteInsertRequest(activityContext, AddressEditActivity.ADDRESS_UPDATE_URL, addressRequest);

    }

    String couponCodeFromServer;
    float tipAmountFromServer;


    int ordertypeId =0;


    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;


    @BindView(R.id.tv_schedule_delivery)
    TextView tvScheduleDelivery;

    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
    List<VantivCardList> cardsList;
    VantivGetCardsResponse vantivGetCardsResponse;
    SuggestesAddressResponse suggestesAddressResponse;
    private CartPaymentItemUser vantivCredetials;

    boolean isDelivery,isPickup,isShipping;
    private void logCartEvent(List<com.galnevel.impressions.Item> itemList, String eventName,String cartTotalValue,String orderId)
    {
        // Every cart event is logged under the "Checkout" page as a "Click", whatever eventName is
        // passed.
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("Checkout");
        singleItemTrackRequest.setEventType("Click");
        singleItemTrackRequest.setEventName(eventName);
        Content content = new Content();
        content.setItems(itemList);
        content.setValue(cartTotalValue);
        content.setOrderNo(orderId);

        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);
    }
}
