package com.galnevel.clocktower.Cart;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.galnevel.clocktower.APIManager.APICallSingleton;
import com.galnevel.clocktower.Pojo.Request.Cart.CardInfo;
import com.galnevel.clocktower.Pojo.Request.Cart.InsertOrderRequest;
import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.AuthorizeChargeTransactionResponse;
import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.Message;
import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.MessageTransaction;
import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.Messages;
import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.TransactionResponse;
import com.galnevel.clocktower.Pojo.Response.Cart.CartResponse;
import com.galnevel.clocktower.Pojo.Response.Cart.Item;
import com.galnevel.clocktower.Pojo.Response.VantivApi.VantivCardList;
import com.galnevel.clocktower.Pojo.Response.VantivApi.VantivTransactionResponse;
import com.galnevel.clocktower.R;
import com.galnevel.clocktower.Rewards.RewardsPopUpDialogue;
import com.galnevel.clocktower.Utility.AppConstants;
import com.galnevel.clocktower.Utility.SuccessDialogue;
import com.galnevel.clocktower.Utility.Utility;

import fr.arnaudguyon.xmltojsonlib.XmlToJson;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cart checkout screen: fulfilment tiles, pickup details, payment selection and order submission;
 * it also receives callbacks from the tip, payment, address and success dialogs listed here.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner,
        SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection {

    private Context activityContext;
    CartResponse cartResponse;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    String aid="";
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    boolean isSomeonePickup;
    String payerID;
    String payment_token;

    @BindView(R.id.pickup_tile)
    LinearLayout pickup_tile;
    @BindView(R.id.pickup_tv)
    TextView pickup_tv;
    @BindView(R.id.pickup_iv)
    ImageView pickup_iv;
    @BindView(R.id.delivery_tile)
    LinearLayout delivery_tile;
    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;
    @BindView(R.id.delivery_tv)
    TextView delivery_tv;
    @BindView(R.id.delivery_iv)
    ImageView delivery_iv;
    @BindView(R.id.shipping_tile)
    LinearLayout shipping_tile;
    @BindView(R.id.shipping_tv)
    TextView shipping_tv;
    @BindView(R.id.shipping_iv)
    ImageView shipping_iv;
    @BindView(R.id.curbside_tile)
    LinearLayout curbside_tile;
    @BindView(R.id.curbside_tv)
    TextView curbside_tv;
    @BindView(R.id.curbside_iv)
    ImageView curbside_iv;
    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.someone_picking)
    LinearLayout someone_picking;

    /**
     * Shipping highlight. Shipping and delivery never show the someone-else section, but unlike
     * pickup and curbside they leave the curbside flag unchanged.
     */
    private void shippingTileColor() {
        pickup_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        pickup_tv.setTextColor(getResources().getColor(R.color.grey));
        pickup_iv.setImageResource(R.drawable.pickup_ups);
        delivery_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        delivery_tv.setTextColor(getResources().getColor(R.color.grey));
        delivery_iv.setImageResource(R.drawable.delivery_ups);
        shipping_tile.setBackground(getResources().getDrawable(R.drawable.rewards_cell));
        shipping_tv.setTextColor(getResources().getColor(R.color.white));
        shipping_iv.setImageResource(R.drawable.shipping_ups_w);
        curbside_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        curbside_tv.setTextColor(getResources().getColor(R.color.grey));
        curbside_iv.setImageResource(R.drawable.curbside_grey);
        someone_picking.setVisibility(View.GONE);
        layout_someonepick_details.setVisibility(View.GONE);
    }

    private void deliveryTileColor() {
        pickup_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        pickup_tv.setTextColor(getResources().getColor(R.color.grey));
        pickup_iv.setImageResource(R.drawable.pickup_ups);
        delivery_tile.setBackground(getResources().getDrawable(R.drawable.rewards_cell));
        delivery_tv.setTextColor(getResources().getColor(R.color.white));
        delivery_iv.setImageResource(R.drawable.delivery_ups_w);
        shipping_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        shipping_tv.setTextColor(getResources().getColor(R.color.grey));
        shipping_iv.setImageResource(R.drawable.shipping_ups);
        curbside_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        curbside_tv.setTextColor(getResources().getColor(R.color.grey));
        curbside_iv.setImageResource(R.drawable.curbside_grey);
        someone_picking.setVisibility(View.GONE);
        layout_someonepick_details.setVisibility(View.GONE);
    }

    /**
     * Highlights only the pickup tile and resets the other three. It also clears the curbside flag
     * on the cart, so the selected tile and cartResponse stay in step.
     */
    private void pickupTileColor() {
        pickup_tile.setBackground(getResources().getDrawable(R.drawable.rewards_cell));
        pickup_tv.setTextColor(getResources().getColor(R.color.white));
        pickup_iv.setImageResource(R.drawable.pickup_ups_w);
        delivery_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        delivery_tv.setTextColor(getResources().getColor(R.color.grey));
        delivery_iv.setImageResource(R.drawable.delivery_ups);
        shipping_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        shipping_tv.setTextColor(getResources().getColor(R.color.grey));
        shipping_iv.setImageResource(R.drawable.shipping_ups);
        curbside_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        curbside_tv.setTextColor(getResources().getColor(R.color.grey));
        curbside_iv.setImageResource(R.drawable.curbside_grey);
        // The checkbox and the detail section are restored from the cart, so switching tiles keeps
        // the earlier choice.
        check_box_someone.setChecked(cartResponse.isSomeOneElsePickup());
        if (cartResponse.isSomeOneElsePickup()) {
            layout_someonepick_details.setVisibility(View.VISIBLE);
        } else {
            layout_someonepick_details.setVisibility(View.GONE);
        }
        cartResponse.setCurbSidePickUp(false);

        // isSomeonePickup controls whether the someone-else option appears at all. When it is
        // false, both sections are hidden whatever the cart says.
        if (isSomeonePickup) {
            someone_picking.setVisibility(View.VISIBLE);

            if (cartResponse.isSomeOneElsePickup() && cartResponse.getCartSomeOnePickUp() != null) {
                someone_fname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                someone_lname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                // The input filters are removed before setText because filters also apply to
                // programmatic text and could truncate or reject the stored number. They are
                // restored right after.
                someone_phoneNumber.setFilters(new InputFilter[]{});
                // A number with no "(" is treated as unformatted and passed through
                // Utility.formatPhoneNumber. One that already contains "(" is shown as stored.
                if(!cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo().contains("(")){
                    someone_phoneNumber.setText(Utility.formatPhoneNumber(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo()));

                }else {
                    someone_phoneNumber.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo());
                }

                // The restored filter depends on the country flag: filter when ISUSA is true,
                // filter_canada otherwise.
                if(AppConstants.ISUSA){
                    someone_phoneNumber.setFilters(new InputFilter[]{filter});
                }else {
                    someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});
                }
            }
        } else {
            someone_picking.setVisibility(View.GONE);
            layout_someonepick_details.setVisibility(View.GONE);
        }
    }

    /**
     * Same as pickupTileColor, but curbside is highlighted and the cart's curbside flag is set to
     * true.
     */
    private void curbSideTileColor() {
        pickup_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        pickup_tv.setTextColor(getResources().getColor(R.color.grey));
        pickup_iv.setImageResource(R.drawable.pickup_ups);
        delivery_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        delivery_tv.setTextColor(getResources().getColor(R.color.grey));
        delivery_iv.setImageResource(R.drawable.delivery_ups);
        shipping_tile.setBackground(getResources().getDrawable(R.drawable.tile_border));
        shipping_tv.setTextColor(getResources().getColor(R.color.grey));
        shipping_iv.setImageResource(R.drawable.shipping_ups);
        curbside_tile.setBackground(getResources().getDrawable(R.drawable.rewards_cell));
        curbside_tv.setTextColor(getResources().getColor(R.color.white));
        curbside_iv.setImageResource(R.drawable.curbside_white);
        // Made visible here, but hidden again below when isSomeonePickup is false.
        someone_picking.setVisibility(View.VISIBLE);
        cartResponse.setCurbSidePickUp(true);
        check_box_someone.setChecked(cartResponse.isSomeOneElsePickup());
        if (cartResponse.isSomeOneElsePickup()) {
            layout_someonepick_details.setVisibility(View.VISIBLE);
        } else {
            layout_someonepick_details.setVisibility(View.GONE);
        }

        if (isSomeonePickup) {
            someone_picking.setVisibility(View.VISIBLE);

            if (cartResponse.isSomeOneElsePickup() && cartResponse.getCartSomeOnePickUp() != null) {

                someone_fname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                someone_lname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                someone_phoneNumber.setFilters(new InputFilter[]{});
                if(!cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo().contains("(")){
                    someone_phoneNumber.setText(Utility.formatPhoneNumber(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo()));

                }else {
                    someone_phoneNumber.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpContactNo());
                }
                if(AppConstants.ISUSA){
                    someone_phoneNumber.setFilters(new InputFilter[]{filter});
                }else {
                    someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});
                }
            }
        } else {
            someone_picking.setVisibility(View.GONE);
            layout_someonepick_details.setVisibility(View.GONE);
        }
    }
    VantivCardList vantivSelectedCard;
    String serviceid=null;
    private void insertOrder() {
        InsertOrderRequest insertOrderRequest=new InsertOrderRequest();
        insertOrderRequest.setCartId(cartResponse.getCartId());
        insertOrderRequest.setOrderTypeId(cartResponse.getOrderTypeId());
        // Payment type ids decide how card info is attached. 1 sends the stored authorize
        // response, 7 sends the parsed Vantiv reply plus token, and 6 (further down) builds one
        // locally. Any other id sends no card info.
        if(cartResponse.getCartPaymentItemUser().getPaymentTypeId()==1){
            // A null response leaves card info unset and the order is still submitted.
            if(authorizeChargeTransactionResponse!=null){
                insertOrderRequest.setCardInfo(authorizeChargeTransactionResponse);
            }
        }else if(cartResponse.getCartPaymentItemUser().getPaymentTypeId()==7){
            if(vantivTransactionResponse!=null) {
                // The Vantiv reply arrives as XML. Converting it to JSON lets only the
                // CreditCardAuthorizationResponse.Response object be forwarded as card info.
                XmlToJson xmlToJson = new XmlToJson.Builder(vantivTransactionResponse.getTransactionResponse()).build();
                try {
                    JSONObject jsonObject = new JSONObject(xmlToJson.toString());
                    insertOrderRequest.setVantivToken(vantivSelectedCard.getPaymentAccountID());
                    insertOrderRequest.setCardInfo(jsonObject.getJSONObject("CreditCardAuthorizationResponse").getJSONObject("Response").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        insertOrderRequest.setPaymentTypeId(cartResponse.getCartPaymentItemUser().getPaymentTypeId());
        insertOrderRequest.setUserRemarks(edtNotes.getText().toString());

        // Order type 3 carries a shipping service code and total quantity instead of a date and
        // time slot. serviceid stays null until a service is chosen.
        if(cartResponse.getOrderTypeId()==3){
            insertOrderRequest.setShippingServiceCode(serviceid);
            insertOrderRequest.setCartTotalQuan(cartResponse.getCartTotalQuan());
        }

        if (cartResponse.getOrderTypeId() == 2) {
            if (cartResponse.isDeliverySolution()) {
                insertOrderRequest.setDeliverySolutionEstimateId(cartResponse.getDeliverySolutionEstimateId());
            }
        }
        // Every order type except 3 requires both spinners to hold a selection. getSelectedItem()
        // returns null on an empty spinner, and toString() would then throw.
        if (cartResponse.getOrderTypeId() != 3) {
            insertOrderRequest.setDoPDate( spinnerDateSlots.getSelectedItem().toString());
            insertOrderRequest.setDoPSlot(spinnerTimeSlots.getSelectedItem().toString());
        }

        // Type 6 has no gateway reply, so an authorize-shaped object is assembled with empty codes
        // and texts. payment_token goes in as the auth code, payerID as the ref transaction id,
        // and aid (empty by default) as the transaction id.
        if(cartResponse.getCartPaymentItemUser().getPaymentTypeId()==6){
            CardInfo cardInfo=new CardInfo();
            AuthorizeChargeTransactionResponse authorize=new AuthorizeChargeTransactionResponse();
            Messages messages=new Messages();
            Message message=new Message();
            List<Message> m_list = new ArrayList<>();
            // The message list is given one empty entry rather than left empty.
            m_list.add(message);
            messages.setMessage(m_list);
            messages.setResultCode("");
            authorize.setMessages(messages);
            authorize.setRefId("");
            List<MessageTransaction> messageTransList=new ArrayList<>();
            MessageTransaction messageTransaction=new MessageTransaction();
            messageTransaction.setCode("");
            messageTransaction.setText("");
            messageTransList.add(messageTransaction);
            TransactionResponse transactionResponse=new TransactionResponse();
            transactionResponse.setMessages(messageTransList);
            transactionResponse.setAccountType("Paypal");
            transactionResponse.setAuthCode(payment_token);
            transactionResponse.setRefTransID(payerID);
            transactionResponse.setTransId(aid);
            authorize.setTransactionResponse(transactionResponse);
            cardInfo.setTransactionResponse(authorize);
            insertOrderRequest.setCardInfo(cardInfo.getTransactionResponse());
        }
        // Only order type 2 can be marked as a gift. Every other type always sends false, even if
        // the box is checked.
        if(cartResponse.getOrderTypeId()==2) {
            insertOrderRequest.setGift(check_box_isgift.isChecked());
        }else {
            insertOrderRequest.setGift(false);
        }
        // The progress dialog opens before the request goes out, so whatever handles the insert
        // result needs to close it.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeOrderInsert(activityContext, insertOrderRequest);

    }

    CartItemsDifferentsModel cartItemsDifferentsModel;

    private void showQuantityDifferencePopUp(CartItemsDifferentsModel cartItemsDifferentsModel) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragmentPrev = fm.findFragmentByTag("fragment_edit_name");
        if (fragmentPrev != null) {
            fm.beginTransaction().remove(fragmentPrev).commit();
        }
        Bundle data = new Bundle();
        // "from_check" is passed as the string "true", not a boolean.
        data.putSerializable("cart_difference", cartItemsDifferentsModel);
        data.putString("from_check", "true");
        FragmentManager fragmentManger = getSupportFragmentManager();
        CartItemsQuantityDifferDialogue newFragment = new CartItemsQuantityDifferDialogue();
        newFragment.setArguments(data);
        // Not cancelable, so the user has to respond to the stock change before continuing.
        newFragment.setCancelable(false);
        newFragment.show(fragmentManger, "fragment_edit_ratng");
    }

    AuthorizeChargeTransactionResponse authorizeChargeTransactionResponse;
    VantivTransactionResponse vantivTransactionResponse;
    /**
     * Sorts cart items by stock. Quantity 0 is reported and removed from the cart. Ordered above
     * available is reported but kept. Everything else is kept. Example: A (available 0), B
     * (ordered 3, available 2), C (ordered 1, available 5) → popup lists A and B, cart keeps B and
     * C.
     */
    private void changeCartItemsData(String s) {
        cartItemsDifferentsModel = new CartItemsDifferentsModel();
        List<Item> listCartItem = new ArrayList<>();
        List<Item> listCartItemChanged = new ArrayList<>();

        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {

            Item cartItem = cartResponse.getListCartItem().get(i);
            if(cartItem.getQuantity()==0){

                listCartItem.add(cartItem);  // not in stock
            }else {
                if (cartItem.getQuantityOrdered() > cartItem.getQuantity()) {

                    listCartItem.add(cartItem);    // quantity is less

                    listCartItemChanged.add(cartItem);
                } else {
                    listCartItemChanged.add(cartItem);
                }
            }

        }


        cartItemsDifferentsModel.setCartItems(listCartItem);

        // The stock popup takes priority. When there is nothing to report, the passed message is
        // shown instead, and an empty message shows nothing.
        if (cartItemsDifferentsModel.getCartItems().size() > 0) {
            showQuantityDifferencePopUp(cartItemsDifferentsModel);
        } else if (!TextUtils.isEmpty(s)) {
            showMessageInfoDialogue(s);
        }

        // The cart list is replaced after the popup is built, so the popup still receives the
        // removed out-of-stock items.
        cartResponse.setListCartItem(listCartItemChanged);
    }

    /**
     * Shows a title and message in a RewardsPopUpDialogue. Unlike the stock popup, this dialog can
     * be cancelled.
     */
    private void showAlertDialogue(String error, String title) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragmentPrev = fm.findFragmentByTag("fragment_edit_name");
        if (fragmentPrev != null) {
            fm.beginTransaction().remove(fragmentPrev).commit();
        }
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putString("message", error);
        FragmentManager fragmentManger = getSupportFragmentManager();
        RewardsPopUpDialogue newFragment = new RewardsPopUpDialogue();
        newFragment.setArguments(data);
        newFragment.show(fragmentManger, "fragment_edit_ratng");

    }


}
