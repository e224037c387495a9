package com.galnevel.clocktower.Cart;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnevel.clocktower.APIManager.APICallSingleton;
import com.galnevel.clocktower.Pojo.Response.Cart.CartResponse;
import com.galnevel.clocktower.Pojo.Response.Cart.Discount;
import com.galnevel.clocktower.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.clocktower.Pojo.Response.Profile.ListAddress;
import com.galnevel.clocktower.R;
import com.galnevel.clocktower.Utility.AppConstants;
import com.galnevel.clocktower.Utility.SuccessDialogue;
import com.galnevel.clocktower.Utility.Utility;
import com.galnevel.clocktower.realmDb.RealmUitlity;
import com.galnevel.impressions.Item;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer,
        DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener,
        OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner,
        ShippingAddressChangeDialogue.ShippingAddressSelection {

    //come from server
    CartResponse cartResponse;
    String serviceid = null;
    boolean isSomeonePickup;
    String dopDate;
    String dopTime;

    int addressIdFromServer;
    String couponCodeFromServer;
    float tipAmountFromServer;
    private Context activityContext;
    @BindView(R.id.address_suggestion_ll)
    RelativeLayout address_suggestion_ll;
    @BindView(R.id.btn_suggested_confirm)
    Button btn_suggested_confirm;
    @BindView(R.id.btn_address_edit)
    Button btn_address_edit;
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    @BindView(R.id.cart_items_list)
    RecyclerView cartItemsRecylerView;
    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;

    //Current Address
    @BindView(R.id.tv_choose_add_text)
    TextView tvChooseAddText;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_change_profile)
    TextView tvChangeProfile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address_remarks)
    TextView tvAddressRemarks;
    @BindView(R.id.tv_profile_name)
    TextView tvProfileName;
    @BindView(R.id.tv_profile_phone)
    TextView tvProfilePhone;
    @BindView(R.id.tv_schedule_delivery)
    TextView tvScheduleDelivery;
    @BindView(R.id.tv_profile_text)
    TextView tvProfileText;
    @BindView(R.id.layout_slots)
    LinearLayout layoutSlots;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;

    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.rl_or)
    RelativeLayout rlOr;
    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;

    @BindView(R.id.someone_picking)
    LinearLayout someone_picking;
    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;
    @BindView(R.id.tv_delivery_solution_remark)
    TextView tvDeliverySolutionRemark;
    @BindView(R.id.shippingservice_layout)
    LinearLayout shippingservice_layout;
    @BindView(R.id.fedex_ll)
    RelativeLayout fedex_ll;
    @BindView(R.id.door_dash_ll)
    RelativeLayout door_dash_ll;
    @BindView(R.id.fedex_select_img)
    ImageView fedex_select_img;
    @BindView(R.id.doordash_select_img)
    ImageView doordash_select_img;

    @BindView(R.id.est_delivery_cost_tv)
    TextView est_delivery_cost_tv;
    @BindView(R.id.ll_delivery_provider)
    LinearLayout ll_delivery_provider;
    @BindView(R.id.profile_layout)
    LinearLayout profileLayout;
    @BindView(R.id.current_address_layout)
    LinearLayout currentAddressLayout;
    @BindView(R.id.store_address_layout)
    LinearLayout storeAddressLayout;
    @BindView(R.id.store_credit_layout)
    RelativeLayout storeCreditLayout;


    //Coupons
    @BindView(R.id.add_coupon_layout)
    LinearLayout addCouponLayout;
    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;
    @BindView(R.id.rl_find_coupon)
    LinearLayout rlFindCoupon;
    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;
    @BindView(R.id.img_savings_down)
    ImageView imgSavingsDown;
    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;
    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;
    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;

    /**
     * Fills every cart view from one response. Besides the views, it changes the response: it may
     * reset the payment type, null the shipping list, append a custom tip entry and clear the
     * coupon code. It also sets the app-wide AppConstants.ISDISABLEPAYMENTSELECTION flag. Later
     * blocks override visibility set by earlier ones, so the order of the blocks matters.
     */
    private void bindData(CartResponse response, String itemsKey, String eventName) {
        changeCartItemsData(itemsKey);
        CartItemsAdapter cartAdapter = new CartItemsAdapter(response.getListCartItem(), this);
        // The cart count on the saved home response is updated only when that response has
        // customer info.
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            RealmUitlity.updateCartCountValueInHome(response.getCartItemCount());
        }
        // One analytics Item is built per cart line, in cart order, and sent with the event named
        // by eventName.
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < response.getListCartItem().size(); i++) {
            Item product = new Item();
            product.setItemID(response.getListCartItem().get(i).getPID());
            product.setItemProductId(response.getListCartItem().get(i).getProductId());
            product.setItemSKU(response.getListCartItem().get(i).getSKU());
            product.setItemName(response.getListCartItem().get(i).getProductName());
            product.setItemCategory("" + response.getListCartItem().get(i).getCategoryId());
            // getPrice and getOfferPrice must not be null here, since doubleValue is called on
            // them.
            product.setItemPrice(response.getListCartItem().get(i).getPrice().doubleValue());
            product.setItemBrand(response.getListCartItem().get(i).getBrandedBy());
            product.setItemManufacturer(response.getListCartItem().get(i).getManufacturedBy());
            product.setItemUpc(response.getListCartItem().get(i).getUPC());
            product.setItemSize(response.getListCartItem().get(i).getUnitSize());
            product.setItemOfferPrice(response.getListCartItem().get(i).getOfferPrice().doubleValue());
            // A deal id of 0 means the item is not in a deal; any other value marks it as in a
            // deal.
            if ((response.getListCartItem().get(i).getDealId() == 0)) {
                product.setItemInDeal(false);
            } else {
                product.setItemInDeal(true);
            }
            product.setItemIsBottleLimit(response.getListCartItem().get(i).isBottleLimitAtRetail());
            product.setItemDealInventory(response.getListCartItem().get(i).getDealInventory());
            product.setItemCategory(response.getListCartItem().get(i).getCategory());
            product.setItemPopulaity(response.getListCartItem().get(i).getPopularity());
            product.setItemCount(response.getListCartItem().get(i).getQuantity());
            product.setInventory(response.getListCartItem().get(i).getInventory());
            product.setItemReviewsCount(response.getListCartItem().get(i).getRatingCount());
            product.setItemReviewAverage(response.getListCartItem().get(i).getRatingAverage());

            items.add(product);
        }
        // The order total is passed to the event as a string.
        logCartEvent(items, eventName, response.getTotalValue() + "", null);
        cartItemsRecylerView.setAdapter(cartAdapter);
        tvSubTotalAmt.setText(response.getSubTotalDisplay());
        // The gift checkbox is restored from the app-wide flag, not from the response.
        check_box_isgift.setChecked(AppConstants.ISGIFTCART);
        // A coupon remark takes precedence over the general remark, so at most one alert is shown
        // per bind.
        if (!TextUtils.isEmpty(response.getCouponRemark())) {
            tvFindApplyCodeText.setText(getString(R.string.no_coupons));
            coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.vivid_color), android.graphics.PorterDuff.Mode.MULTIPLY);
            tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.vivid_color));
            showAlertDialogue(response.getCouponRemark(), "");
            // Whether the code entry field or the find-coupon text is shown follows the app-wide
            // IS_ENTER_COUPON flag, both here and in the applied-coupon block below.
            if (AppConstants.IS_ENTER_COUPON) {
                tvFindApplyCodeText.setVisibility(View.GONE);
                edt_coupon_code.setVisibility(View.VISIBLE);
                img_add_coupon.setVisibility(View.VISIBLE);
            } else {
                tvFindApplyCodeText.setVisibility(View.VISIBLE);
                edt_coupon_code.setVisibility(View.GONE);
                img_add_coupon.setVisibility(View.GONE);
            }

        } else if (!TextUtils.isEmpty(response.getRemark())) {
            showAlertDialogue(response.getRemark(), "");
        }
        // For every order type except 1, payment type 2 is reset to 0 on both the response and the
        // user payment item, so that payment type survives only for order type 1.
        if (response.getOrderTypeId() != 1) {
            if (response.getPaymentTypeId() == 2) {
                response.setPaymentTypeId(0);
                if(response.getCartPaymentItemUser()!=null)
                {
                    response.getCartPaymentItemUser().setPaymentTypeId(0);
                }
            }
        }
        // The label shows the reward credit value as returned, wrapped in "($...)".
        cbUseStoreCredit.setText(getString(R.string.use_store_credit) + " ($" + response.getOrderRewardCredit() + ") ");
        // The total shown depends on whether store credit is applied. The extra total for
        // subscription orders is filled only when the home response enables it.
        if (response.getIsStoreReward()) {
            if (response.isStoreCreditUtilize()) {
                cbUseStoreCredit.setChecked(true);
                store_credit_amt_layout.setVisibility(View.VISIBLE);
                tv_store_credit_amt.setText(response.getOrderRewardCreditDisplay());
                tvTotalAmt.setText(response.getOrderTotalWithCreditDisplay());
                if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                    tv_auth_extra_total_amt.setText(response.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
                }
            } else {
                cbUseStoreCredit.setChecked(false);
                store_credit_amt_layout.setVisibility(View.GONE);
                tv_store_credit_amt.setText(response.getOrderRewardCreditDisplay());
                tvTotalAmt.setText(response.getTotalValueDisplay());
                if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                    tv_auth_extra_total_amt.setText(response.getOrderTotalWithAuthNetExtraAmountDisplay());
                }
            }

            storeCreditLayout.setVisibility(View.VISIBLE);
        } else {
            storeCreditLayout.setVisibility(View.GONE);
            store_credit_amt_layout.setVisibility(View.GONE);
            tvTotalAmt.setText(response.getTotalValueDisplay());
            if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                tv_auth_extra_total_amt.setText(response.getOrderTotalWithAuthNetExtraAmountDisplay());
            }
        }

        tvTotalChargesAmt.setText(response.getTotalChargesDisplay());
        tvTotalSavingsAmt.setText(response.getTotalSavingsDisplay());
        tvTotalBeforeDstAmt.setText(response.getSubTotalDisplay());
        // The before-discount total is filled but kept hidden.
        tvTotalBeforeDstAmt.setVisibility(View.GONE);


        // Failures in the shipping block are only printed, and binding carries on with the steps
        // after it.
        try {
            if (response.getListShippingService() != null) {
                // A service list whose first entry has an empty service code is treated as no
                // services at all, and the list on the response is set to null.
                if (response.getListShippingService().size() > 0 && TextUtils.isEmpty(response.getListShippingService().get(0).getServiceCode())) {
                    response.setListShippingService(null);
                }
                // When a service was already chosen, the existing spinner adapter is kept and only
                // the matching code is reselected (case-insensitive, first match wins), updating
                // the estimated cost; the adapter is rebuilt only when nothing is chosen yet.
                if (serviceid != null) {
                    for (int i = 0; i < response.getListShippingService().size(); i++) {
                        if (response.getListShippingService().get(i).getServiceCode().equalsIgnoreCase(serviceid)) {
                            spin_shipping_service.setSelection(i);
                            est_delivery_cost_tv.setText(response.getListShippingService().get(i).getTotalDisplay());

                            break;
                        }

                    }
                } else {
                    shippingservice_layout.setVisibility(View.VISIBLE);
                    shippingServicesList = Utility.getShippingServicesList(response.getListShippingService());
                    ArrayAdapter<String> shippingAdaptor = new ArrayAdapter<String>(ActivityCartDetail.this, R.layout.spinner_text_row, shippingServicesList);
                    shippingAdaptor.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spin_shipping_service.setAdapter(shippingAdaptor);
                }

                // The picker is shown only when there is a real choice, more than one service, in
                // the most recently built list.
                if (shippingServicesList.size() > 1) {
                    shippingservice_layout.setVisibility(View.VISIBLE);

                } else {
                    shippingservice_layout.setVisibility(View.GONE);
                }

            } else {
                shippingservice_layout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Order type 1 shows the store address and the profile. A profile with a non-empty first
        // name enables slots and payment; without one, payment is disabled until a profile is
        // added.
        if (response.getOrderTypeId() == 1) {
            address_suggestion_ll.setVisibility(View.GONE);
            tv_shipping_remark.setVisibility(View.GONE);
            tv_verify_ship_add.setVisibility(View.GONE);
            btn_address_edit.setVisibility(View.GONE);
            btn_suggested_confirm.setVisibility(View.GONE);
            if (!response.getProfileInCart().getFirstName().isEmpty()) {
                tvProfileName.setText(cartResponse.getProfileInCart().getName());
                tvProfilePhone.setText(Utility.formatPhoneNumber(cartResponse.getProfileInCart().getContactNo()));
                tvProfileName.setVisibility(View.VISIBLE);
                tvProfilePhone.setVisibility(View.VISIBLE);
                enableSlots();
                enableCheckoutPaymentIntuctions();
                // The global flag is always set together with the enable or disable call just
                // before it; keep the two in step wherever payment is toggled.
                AppConstants.ISDISABLEPAYMENTSELECTION = false;
                tvChangeProfile.setText("" + getString(R.string.updateprofile));
                tvChangeProfile.setTextColor(getResources().getColor(R.color.black));
            } else {
                tvProfileName.setVisibility(View.GONE);
                tvProfilePhone.setVisibility(View.GONE);
                tvChangeProfile.setTextColor(getResources().getColor(R.color.vivid_color));
                tvChangeProfile.setText("" + getString(R.string.addprofile));
                disableCheckoutPaymentIntuctions();
                AppConstants.ISDISABLEPAYMENTSELECTION = true;
            }
            tvProfileText.setVisibility(View.VISIBLE);
            profileLayout.setVisibility(View.VISIBLE);
            storeAddressLayout.setVisibility(View.VISIBLE);
            tvStoreName.setText(RealmUitlity.getSavedStoreHomeResponse().getStoreName());
            tvStoreAddress.setText(RealmUitlity.getSavedStoreHomeResponse().getAddress1());
            // The store's second address line is hidden when it is empty; this branch does not
            // make it visible again.
            if (!RealmUitlity.getSavedStoreHomeResponse().getAddress2().equalsIgnoreCase(""))
                tvStoreAddress2.setText(RealmUitlity.getSavedStoreHomeResponse().getAddress2());
            else
                tvStoreAddress2.setVisibility(View.GONE);
            tvStoreLocation.setText(RealmUitlity.getSavedStoreHomeResponse().getCity() + "," + RealmUitlity.getSavedStoreHomeResponse().getState());
            tvStoreContactNo.setText(Utility.formatPhoneNumber(RealmUitlity.getSavedStoreHomeResponse().getPhone()));
            tv_pickup_remark.setVisibility(View.VISIBLE);
            check_box_someone.setChecked(response.isSomeOneElsePickup());
            if (response.isSomeOneElsePickup()) {
                layout_someonepick_details.setVisibility(View.VISIBLE);
            } else {
                layout_someonepick_details.setVisibility(View.GONE);
            }
            // The activity's isSomeonePickup decides whether the section appears at all; the
            // response flag drives the checkbox and whether the details are filled.
            if (isSomeonePickup) {
                someone_picking.setVisibility(View.VISIBLE);
                if (response.isSomeOneElsePickup() && response.getCartSomeOnePickUp() != null) {
                    someone_fname.setText(response.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                    someone_lname.setText(response.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                    // The filters are cleared before setText because EditText applies its input
                    // filters to text set in code too, so a formatted number could be cut or
                    // rejected; the country filter goes back on right after.
                    someone_phoneNumber.setFilters(new InputFilter[]{});
                    // A number that already contains "(" is treated as formatted and shown as
                    // stored.
                    if (!response.getCartSomeOnePickUp().getSomeOnePickUpContactNo().contains("(")) {
                        someone_phoneNumber.setText(Utility.formatPhoneNumber(response.getCartSomeOnePickUp().getSomeOnePickUpContactNo()));
                    } else {
                        someone_phoneNumber.setText(response.getCartSomeOnePickUp().getSomeOnePickUpContactNo());
                    }

                    if (AppConstants.ISUSA) {
                        someone_phoneNumber.setFilters(new InputFilter[]{filter});
                    } else
                        someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});


                }
            } else {
                someone_picking.setVisibility(View.GONE);
                layout_someonepick_details.setVisibility(View.GONE);
            }

        } else if (response.getOrderTypeId() == 2) {
            storeAddressLayout.setVisibility(View.GONE);
            tvProfileText.setVisibility(View.GONE);
            profileLayout.setVisibility(View.GONE);
            disableCheckoutPaymentIntuctions();
            AppConstants.ISDISABLEPAYMENTSELECTION = true;
            tv_pickup_remark.setVisibility(View.GONE);
        } else {
            storeAddressLayout.setVisibility(View.GONE);
            tvProfileText.setVisibility(View.GONE);
            profileLayout.setVisibility(View.GONE);
            disableCheckoutPaymentIntuctions();
            AppConstants.ISDISABLEPAYMENTSELECTION = true;
            tv_pickup_remark.setVisibility(View.GONE);
        }
        //For Current Address
        //When delivery type address
        if (response.getAddress() != null && response.getAddress().getAddressId() != null && response.getAddress().getAddressId() != 0) {
            ListAddress address = response.getAddress();
            String line1 = address.getAddress1();
            if (!TextUtils.isEmpty(address.getAddress2()))
                line1 = line1 + ", " + address.getAddress2();

            // Parts are joined with ", ", for example city "Austin", state "TX" and zip "78701"
            // give "Austin, TX, 78701"; when the city is empty the line starts with the separator.
            String line2 = "";
            if (!TextUtils.isEmpty(address.getCity())) line2 = line2 + address.getCity();
            if (!TextUtils.isEmpty(address.getState())) line2 = line2 + ", " + address.getState();
            if (!TextUtils.isEmpty(address.getZip())) line2 = line2 + ", " + address.getZip();
            tvSelectAddress.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(address.getAddressName())) {
                tvAddressName.setText(address.getAddressName());
                tvAddressName.setVisibility(View.VISIBLE);
            } else {
                tvAddressName.setVisibility(View.GONE);
            }
            tvUserName.setText(address.getFirstName() + " " + address.getLastName());
            if (tvUserName.getText().toString().equalsIgnoreCase("")) {
                tvUserName.setVisibility(View.GONE);
            } else {
                tvUserName.setVisibility(View.VISIBLE);
            }
            tvAddress.setText(line1);
            tvAddress2.setText(line2);

            tvAddress.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(address.getContactNo())) {
                tvPhone.setText(address.getContactNo());
                tvPhone.setVisibility(View.VISIBLE);
            } else {
                tvPhone.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(address.getRemark())) {
                tvAddressRemarks.setText("" + address.getRemark());
                tvAddressRemarks.setVisibility(View.VISIBLE);
                disableSlots();
                disableCheckoutPaymentIntuctions();
                AppConstants.ISDISABLEPAYMENTSELECTION = true;
            } else {
                tvAddressRemarks.setVisibility(View.GONE);
                enableSlots();
                enableCheckoutPaymentIntuctions();
                AppConstants.ISDISABLEPAYMENTSELECTION = false;
            }
        } else {
            //Else Show select address
            tvSelectAddress.setVisibility(View.VISIBLE);
            tvAddressName.setVisibility(View.GONE);
            tvUserName.setVisibility(View.GONE);
            tvAddressRemarks.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
            // With no address, only order type 2 disables the slots; other types keep whatever the
            // earlier branches set.
            if (response.getOrderTypeId() == 2) {
                disableSlots();
                AppConstants.ISDISABLEPAYMENTSELECTION = true;
            }
        }
        // Exceptions in this visibility block are only printed, so views it had not reached keep
        // their previous state.
        try {
            //Hide & show slots & other
            if (response.getOrderTypeId() == 2 && response.getListDoPTimeSlot().size() > 0) {
                address_suggestion_ll.setVisibility(View.GONE);
                tv_shipping_remark.setVisibility(View.GONE);
                tv_verify_ship_add.setVisibility(View.GONE);
                btn_address_edit.setVisibility(View.GONE);
                btn_suggested_confirm.setVisibility(View.GONE);
                tvChooseAddText.setVisibility(View.VISIBLE);
                tvChooseAddText.setText("Choose Delivery Address");
                currentAddressLayout.setVisibility(View.VISIBLE);
                tvScheduleDelivery.setVisibility(View.VISIBLE);
                tvScheduleDelivery.setText(getString(R.string.select_delivery_date_and_time));
                layoutSlots.setVisibility(View.VISIBLE);
                shippingservice_layout.setVisibility(View.GONE);
                if (response.isDeliverySolution()) {
                    if (response.getCartDeliverySolution() != null && !TextUtils.isEmpty(response.getCartDeliverySolution().getDeliverySolutionRemark())) {
                        tvDeliverySolutionRemark.setVisibility(View.VISIBLE);
                        tvDeliverySolutionRemark.setText(response.getCartDeliverySolution().getDeliverySolutionRemark());
                    } else {
                        tvDeliverySolutionRemark.setVisibility(View.GONE);
                    }
                    // Provider choice is offered only when an address is set, that address has no
                    // remark, and both providers have a non-empty charge display.
                    if (response.getAddress() != null && response.getAddress().getAddressId() != 0 && TextUtils.isEmpty(response.getAddress().getRemark())) {
                        if (response.getCartDeliverySolution().getFedexDeliveryCart() != null && !TextUtils.isEmpty(response.getCartDeliverySolution().getFedexDeliveryCart().getFedexDeliveryChargeDisplay())
                                && response.getCartDeliverySolution().getDoordashDeliveryCart() != null && !TextUtils.isEmpty(response.getCartDeliverySolution().getDoordashDeliveryCart().getDoordashDeliveryChargeDisplay())) {
                            ll_delivery_provider.setVisibility(View.VISIBLE);
                            tv_choose_delivery.setVisibility(View.VISIBLE);
                            fedex_ll.setOnClickListener(this);
                            door_dash_ll.setOnClickListener(this);
                            // The tick marks whichever provider the server flagged as the default
                            // charge; both ticks come straight from those flags.
                            if (response.getCartDeliverySolution().getFedexDeliveryCart().isIsdefaultdeliverycharge()) {
                                fedex_select_img.setImageResource(R.drawable.tick);
                            } else {
                                fedex_select_img.setImageResource(R.drawable.grey_border_circle);
                            }
                            if (response.getCartDeliverySolution().getDoordashDeliveryCart() != null) {
                                if (response.getCartDeliverySolution().getDoordashDeliveryCart().isIsdefaultdeliverycharge()) {
                                    doordash_select_img.setImageResource(R.drawable.tick);
                                } else {
                                    doordash_select_img.setImageResource(R.drawable.grey_border_circle);
                                }
                                tv_doordash_lable.setText(response.getCartDeliverySolution().getDoordashDeliveryCart().getProviderName());
                                // The second provider's cost is shown with " +Tip" appended to the
                                // charge display.
                                tv_dordash_cost.setText(response.getCartDeliverySolution().getDoordashDeliveryCart().getDoordashDeliveryChargeDisplay() + " " + "+Tip");
                            }
                            tv_fedex_lable.setText(response.getCartDeliverySolution().getFedexDeliveryCart().getFedexDeliveryPackageName());
                            tv_fedex_cost.setText(response.getCartDeliverySolution().getFedexDeliveryCart().getFedexDeliveryChargeDisplay());
                        } else {
                            ll_delivery_provider.setVisibility(View.GONE);
                            tv_choose_delivery.setVisibility(View.GONE);
                        }


                    } else {
                        ll_delivery_provider.setVisibility(View.GONE);
                        tv_choose_delivery.setVisibility(View.GONE);
                    }
                }
            } else if (response.getOrderTypeId() == 3) {
                ll_delivery_provider.setVisibility(View.GONE);
                tv_choose_delivery.setVisibility(View.GONE);
                currentAddressLayout.setVisibility(View.VISIBLE);
                tvChooseAddText.setVisibility(View.VISIBLE);
                tvChooseAddText.setText("Choose Shipping Address");
                tvScheduleDelivery.setVisibility(View.GONE);
                layoutSlots.setVisibility(View.GONE);
                tvDeliverySolutionRemark.setVisibility(View.GONE);
                tipsLayout.setVisibility(View.GONE);
                if (response.isIssuggestedAddress()) {
                    address_suggestion_ll.setVisibility(View.VISIBLE);
                    btn_address_edit.setVisibility(View.VISIBLE);
                    btn_suggested_confirm.setVisibility(View.VISIBLE);
                    // The first line comes from the suggested address, while the second address
                    // line, city, state, zip and phone come from the address as entered.
                    String line1 = response.getAddress().getSuggestedAddress1();
                    if (!TextUtils.isEmpty(response.getAddress().getAddress2()))
                        line1 = line1 + ", " + response.getAddress().getAddress2();

                    String line2 = "";
                    if (!TextUtils.isEmpty(response.getAddress().getCity()))
                        line2 = line2 + response.getAddress().getCity();
                    if (!TextUtils.isEmpty(response.getAddress().getState()))
                        line2 = line2 + ", " + response.getAddress().getState();
                    if (!TextUtils.isEmpty(response.getAddress().getZip()))
                        line2 = line2 + ", " + response.getAddress().getZip();


                    tv_suggested_address.setText(line1);
                    tv_suggested_address2.setText(line2);
                    if (!TextUtils.isEmpty(response.getAddress().getContactNo())) {
                        tv_suggested_phone.setText(response.getAddress().getContactNo());
                        tv_suggested_phone.setVisibility(View.VISIBLE);
                    } else {
                        tv_suggested_phone.setVisibility(View.GONE);
                    }
                    tv_verify_ship_add.setVisibility(View.VISIBLE);
                    tv_shipping_remark.setVisibility(View.VISIBLE);
                    tvAddressRemarks.setVisibility(View.VISIBLE);
                    btn_address_edit.setOnClickListener(this);
                    txt_suggested_more.setOnClickListener(this);
                    txt_suggested_more.setMovementMethod(LinkMovementMethod.getInstance());
                    btn_suggested_confirm.setOnClickListener(this);
                    tv_remark_lable.setText(Html.fromHtml("<font color=#eb1c2e>*</font> <font color=#000000>The customer is responsible for the accuracy of all information contained.</font>"));

                    // The link to more suggestions and the "or" divider appear only when there is
                    // more than one suggestion.
                    if (response.getSuggestedAddressCount() > 1) {
                        txt_suggested_more.setVisibility(View.VISIBLE);
                        rlOr.setVisibility(View.VISIBLE);
                    } else {
                        txt_suggested_more.setVisibility(View.GONE);
                        rlOr.setVisibility(View.GONE);
                    }
                } else {
                    tv_shipping_remark.setVisibility(View.GONE);
                    tv_verify_ship_add.setVisibility(View.GONE);
                    address_suggestion_ll.setVisibility(View.GONE);
                    btn_address_edit.setVisibility(View.GONE);
                    btn_suggested_confirm.setVisibility(View.GONE);
                }
                // With no address chosen, the service picker needs more than one service; once an
                // address is chosen, it is shown whenever the service list is non-null.
                if (tvSelectAddress.getVisibility() == View.VISIBLE) {
                    if (shippingServicesList.size() > 1) {
                        shippingservice_layout.setVisibility(View.VISIBLE);
                    } else {
                        shippingservice_layout.setVisibility(View.GONE);
                    }
                } else {
                    if (response.getListShippingService() != null) {
                        shippingservice_layout.setVisibility(View.VISIBLE);
                    } else {
                        shippingservice_layout.setVisibility(View.GONE);
                    }

                }
            } else {
                tvDeliverySolutionRemark.setVisibility(View.GONE);
                ll_delivery_provider.setVisibility(View.GONE);
                tv_choose_delivery.setVisibility(View.GONE);
                shippingservice_layout.setVisibility(View.GONE);
                tvChooseAddText.setVisibility(View.GONE);
                currentAddressLayout.setVisibility(View.GONE);
                tvScheduleDelivery.setVisibility(View.VISIBLE);
                tvScheduleDelivery.setText(getString(R.string.select_pickup_timings));
                tipsLayout.setVisibility(View.GONE);
                layoutSlots.setVisibility(View.VISIBLE);
                tv_shipping_remark.setVisibility(View.GONE);
                tv_verify_ship_add.setVisibility(View.GONE);
                tv_shipping_remark.setVisibility(View.GONE);
                tv_verify_ship_add.setVisibility(View.GONE);
                tvAddressRemarks.setOnClickListener(null);
                address_suggestion_ll.setVisibility(View.GONE);
                btn_address_edit.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Order type 2 uses the provider-specific slot list only when the customer's provider
        // string matches and that list is non-empty; otherwise the general slot list is used. The
        // time lookup below applies the same rule and must stay in step with this one.
        if (response.getOrderTypeId() == 2 && response.getCustomerDeliveryProvider().equalsIgnoreCase("fedex")
                && response.getListFedexDopTimeSlot().size() > 0)
            datesSlots = Utility.getDateSlotsList(response.getListFedexDopTimeSlot());
        else
            datesSlots = Utility.getDateSlotsList(response.getListDoPTimeSlot());
        edtNotes.setText(response.getDeliveryInstruction());

        ArrayAdapter<String> dateSlotsAdaptor = new ArrayAdapter<String>(ActivityCartDetail.this, R.layout.spinner_text_row, datesSlots);
        dateSlotsAdaptor.setDropDownViewResource(R.layout.spinner_dropdown_row);
        spinnerDateSlots.setAdapter(dateSlotsAdaptor);

        dopDate = response.getDoPDate();
        dopTime = response.getDoPTimeSlot();

        if (dopDate != null) {

            for (int i = 0; i < datesSlots.size(); i++) {

                if (datesSlots.get(i).equalsIgnoreCase(dopDate)) {
                    Log.e("slots", "date select before");
                    spinnerDateSlots.setSelection(i);
                    Log.e("slots", "date select after");
                    // Cleared once matched; if no date matches, the spinner keeps its current
                    // selection and dopDate stays set.
                    dopDate = null;
                    break;
                }
            }
            // Times come from whatever date the spinner now shows, which is either the matched
            // saved date or the current default.
            List<String> timesSlots;
            if (response.getOrderTypeId() == 2 && response.getCustomerDeliveryProvider().equalsIgnoreCase("fedex")
                    && response.getListFedexDopTimeSlot().size() > 0)
                timesSlots = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), response.getListFedexDopTimeSlot());
            else
                timesSlots = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), response.getListDoPTimeSlot());

            for (int i = 0; i < timesSlots.size(); i++) {
                if (dopTime.equalsIgnoreCase(timesSlots.get(i))) {
                    isTimeExist = true;
                    Log.e("slots", "time exist");
                    break;
                }
            }
            Log.e("slots", "isTimeExist :" + isTimeExist);
            // A saved time that is not offered for the selected date falls back to the first time
            // slot, and the saved time is dropped.
            if (!isTimeExist) {
                Log.e("slots", "time exist if");
                spinnerTimeSlots.setSelection(0);
                dopTime = null;
            }
        } else {
            // With no saved date, both spinners go back to their first entry.
            spinnerDateSlots.setSelection(0);
            if (spinnerTimeSlots != null)
                spinnerTimeSlots.setSelection(0);
        }

        // Coupon layout
        if (RealmUitlity.getSavedStoreHomeResponse().getIsCouponAvailable()) {
            addCouponLayout.setVisibility(View.VISIBLE);
            imgCancleCoupon.setVisibility(View.GONE);
            if (response.getListDiscount() != null) {
                for (int i = 0; i < response.getListDiscount().size(); i++) {
                    // A discount with id 3 is shown as the applied coupon, with the tick icon,
                    // green text and the cancel control.
                    if (response.getListDiscount().get(i).getDiscountId() == 3) {
                        coupon_iv.setImageResource(R.drawable.success_tick);
                        coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.green), android.graphics.PorterDuff.Mode.MULTIPLY);
                        tvFindApplyCodeText.setText("Applied Coupon " + response.getCouponCode());
                        tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.green));
                        if (AppConstants.IS_ENTER_COUPON) {
                            tvFindApplyCodeText.setVisibility(View.GONE);
                            tv_apply_code_text.setVisibility(View.VISIBLE);
                        } else {
                            tvFindApplyCodeText.setVisibility(View.VISIBLE);
                            tv_apply_code_text.setVisibility(View.GONE);
                        }

                        edt_coupon_code.setVisibility(View.GONE);
                        tv_apply_code_text.setText("Applied Coupon " + response.getCouponCode());
                        rlFindCoupon.setVisibility(View.VISIBLE);
                        imgCancleCoupon.setVisibility(View.VISIBLE);
                        img_add_coupon.setVisibility(View.GONE);
                    }
                }
            }
        } else
            addCouponLayout.setVisibility(View.GONE);

        // These copies are taken after the coupon remark handling but before the discount checks
        // below, which may still blank couponCodeFromServer.
        couponCodeFromServer = response.getCouponCode();
        tipAmountFromServer = response.getTipForDriver();
        addressIdFromServer = response.getAddressId();

        // getListTipForDriver must not be null; an empty list hides all tip controls.
        if (response.getListTipForDriver().size() > 0) {
            tipsLayout.setVisibility(View.VISIBLE);

            for (int i = 0; i < response.getListTipForDriver().size(); i++) {
                if (i == 0) {
                    // Percentages are rounded to whole numbers for the label, so a 17.5 percentage
                    // shows as "18%". Only the first four entries get a button.
                    tvTipTen.setText(Math.round(response.getListTipForDriver().get(0).getPercentage()) + "%");
                    tvTipTen.setContentDescription("Tip " + tvTipTen.getText().toString());
                    tvTipTen.setVisibility(View.VISIBLE);
                }
                if (i == 1) {
                    tvTipFiteen.setText(Math.round(response.getListTipForDriver().get(1).getPercentage()) + "%");
                    tvTipFiteen.setVisibility(View.VISIBLE);
                    tvTipFiteen.setContentDescription("Tip " + tvTipFiteen.getText().toString());
                }
                if (i == 2) {
                    tvTipEighteen.setText(Math.round(response.getListTipForDriver().get(2).getPercentage()) + "%");
                    tvTipEighteen.setVisibility(View.VISIBLE);
                    tvTipEighteen.setContentDescription("Tip " + tvTipEighteen.getText().toString());
                }
                if (i == 3) {
                    tvTipTwenty.setText(Math.round(response.getListTipForDriver().get(3).getPercentage()) + "%");
                    tvTipTwenty.setVisibility(View.VISIBLE);
                    tvTipTwenty.setContentDescription("Tip " + tvTipTwenty.getText().toString());
                }


            }
            // Append an empty entry for the custom tip option
            ListTipForDriver listTip = new ListTipForDriver();
            // Guarded on the last percentage being non-zero so that binding the same response
            // again does not append a second custom entry; the list on the response is changed in
            // place.
            if (response.getListTipForDriver().get(response.getListTipForDriver().size() - 1).getPercentage() != 0) {
                response.getListTipForDriver().add(listTip);
            }


        } else {
            tipsLayout.setVisibility(View.GONE);
        }
        if (response.getListDiscount() != null && response.getListDiscount().size() != 0) {
            CartDiscountAdapter discountAdaptor = new CartDiscountAdapter(response.getListDiscount(), this);
            discountRecylerView.setAdapter(discountAdaptor);
            imgSavingsDown.setVisibility(View.VISIBLE);
            imgSavingsDown.setOnClickListener(this);
            discountRecylerView.setVisibility(View.VISIBLE);
            imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_down);
            // Without a discount of id 3, the coupon code is cleared on both the field and the
            // response, even if the server sent one.
            boolean isTrue = false;
            for (int m = 0; m < response.getListDiscount().size(); m++) {
                if (response.getListDiscount().get(m).getDiscountId() == 3) {
                    isTrue = true;
                }
            }
            if (isTrue == false) {
                couponCodeFromServer = "";
                response.setCouponCode(couponCodeFromServer);
            }
        } else {
            imgSavingsDown.setVisibility(View.INVISIBLE);
            List<Discount> listDiscount = new ArrayList<>();
            CartDiscountAdapter discountAdaptor = new CartDiscountAdapter(listDiscount, this);
            discountRecylerView.setAdapter(discountAdaptor);
            discountRecylerView.setVisibility(View.GONE);
            // No discounts means no applied coupon, so the code is cleared here as well.
            couponCodeFromServer = "";
            response.setCouponCode(couponCodeFromServer);
        }

        // getListCharge must not be null here.
        if (response.getListCharge().size() > 0) {
            CartChargesAdapter chargesAdaprot = new CartChargesAdapter(response.getListCharge(), this, this, true);
            chargesRecylerView.setAdapter(chargesAdaprot);
            imgChargesDown.setVisibility(View.VISIBLE);
            imgChargesDown.setOnClickListener(this);
            chargesRecylerView.setVisibility(View.VISIBLE);
            boolean isTipAdding = false;
            String tipString = "";
            // Charge id 7 is the driver tip
            for (int j = 0; j < response.getListCharge().size(); j++) {
                // If more than one charge has id 7, the last one's display string is used.
                if (response.getListCharge().get(j).getChargeId() == 7) {
                    tipString = response.getListCharge().get(j).getChargeAmountDisplay();
                    isTipAdding = true;
                }
            }

            if (isTipAdding) {
                for (int k = 0; k < response.getListTipForDriver().size(); k++) {
                    // The first entry among the first four flagged as default is selected; if none
                    // is, the custom option (index 4) is selected and shows the tip charge's
                    // display amount.
                    if (response.getListTipForDriver().get(0).getIsDeafault()) {
                        tipChangeSection(0);
                    } else if (response.getListTipForDriver().get(1).getIsDeafault()) {
                        tipChangeSection(1);
                    } else if (response.getListTipForDriver().get(2).getIsDeafault()) {
                        tipChangeSection(2);
                    } else if (response.getListTipForDriver().get(3).getIsDeafault()) {
                        tipChangeSection(3);
                    } else {
                        tipChangeSection(4);
                        tvTipCustom.setText("" + tipString);
                        tvTipCustom.setContentDescription("Tip " + tvTipCustom.getText().toString());
                    }

                }

            }
        }

        // The gift option is offered only for order type 2 when the store enables checkout gifts.
        if (response.getOrderTypeId() == 2 && RealmUitlity.getSavedStoreHomeResponse().isCheckOutGiftEnable()) {
            check_box_isgift.setVisibility(View.VISIBLE);
        } else {
            check_box_isgift.setVisibility(View.GONE);
        }

        // Gives the scroll container a label for accessibility services.
        scrollView.setContentDescription("Scroll");


    }
}
