package com.galnevel.clocktower.Cart;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.clocktower.APIManager.APICallSingleton;
import com.galnevel.clocktower.Pojo.Response.Cart.CartResponse;
import com.galnevel.clocktower.Pojo.Response.Cart.ListShippingService;
import com.galnevel.clocktower.R;
import com.galnevel.clocktower.Utility.AppConstants;
import com.galnevel.clocktower.Utility.SuccessDialogue;
import com.galnevel.clocktower.Utility.Utility;
import com.galnevel.clocktower.realmDb.RealmUitlity;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.NavigationType;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyleduo.switchbutton.SwitchButton;
import java.util.List;
import java.util.Observer;
import java.util.regex.Pattern;

/**
 * The checkout summary screen. It receives results from its tip, payment, address, delete and
 * success dialogues and adapters through the listener interfaces it implements.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener,  CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection {
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;

    @BindView(R.id.edt_notes)
    EditText edtNotes;

    private Context activityContext;

    @BindView(R.id.tv_total_amt)
    TextView tvTotalAmt;
    @BindView(R.id.tv_auth_extra_total_amt)
    TextView tv_auth_extra_total_amt;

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
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;

    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;

    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;
    boolean isDelivery, isPickup, isShipping, isCurbSide, isSomeonePickup;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.delivery_tile)
    LinearLayout delivery_tile;
    @BindView(R.id.pickup_tile)
    LinearLayout pickup_tile;
    @BindView(R.id.tiles_layout)
    LinearLayout tiles_layout;
    @BindView(R.id.curbside_tile)
    LinearLayout curbside_tile;
    @BindView(R.id.select_deliverytype_tv)
    TextView select_deliverytype_tv;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.dates_layout)
    RelativeLayout datesLayoiut;
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;
    @BindView(R.id.times_layout)
    RelativeLayout timesLayoiut;
    @BindView(R.id.profile_layout)
    LinearLayout profileLayout;
    @BindView(R.id.img_profile_arrow)
    ImageView imgChangeAddress;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.current_address_layout)
    LinearLayout currentAddressLayout;
    @BindView(R.id.shipping_tile)
    LinearLayout shipping_tile;
    @BindView(R.id.cart_items_list)
    RecyclerView cartItemsRecylerView;
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;
    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;

    CartResponse cartResponse;
    String couponCodeFromServer, dopTime;
    /**
     * The tip, address and coupon last returned by the server are sent back unchanged on each cart
     * update, so changing one field keeps the others.
     */
    float tipAmountFromServer;
    int addressIdFromServer;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;

    @BindView(R.id.sw_delivery)
    SwitchButton swDelivery;
    @BindView(R.id.tv_schedule_delivery)
    TextView tvScheduleDelivery;
    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;
    @BindView(R.id.service_spinner_layout)
    LinearLayout service_spinner_layout;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;

    @BindView(R.id.est_delivery_cost_tv)
    TextView est_delivery_cost_tv;

    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;

    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;

    private FirebaseAnalytics mFirebaseAnalytics;

    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;

    @BindView(R.id.img_cancle_storecredit)
    TextView img_cancle_storecredit;

    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;

    @BindView(R.id.storecredit_applied_layout)
    LinearLayout storecredit_applied_layout;

    private boolean isStorecreditEnabled;
    /**
     * Stays null until a shipping service is picked from the spinner.
     */
    String serviceid = null;

    public static Activity fa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_detail);
        ButterKnife.bind(this);
        activityContext = this;
        // A static reference to the most recently created instance of this screen. It is replaced
        // on each onCreate.
        fa = this;

        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);

        Utility.customDialogConfig(activityContext);

        Utility.setBlueconicPageViewValue(this,AppConstants.BL_CART_ID);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        coupon_iv.setImageResource(R.drawable.add_couponcode);
        tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.black));
        coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.vivid_color), PorterDuff.Mode.MULTIPLY);
        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        imgCart.setVisibility(View.GONE);

        try {
            // Color.parseColor throws on a malformed themeColor. In that case the checkboxes keep
            // their default tint.
            CompoundButtonCompat.setButtonTintList(check_box_isgift, ColorStateList.valueOf(Color.parseColor(AppConstants.themeColor)));
            CompoundButtonCompat.setButtonTintList(check_box_someone, ColorStateList.valueOf(Color.parseColor(AppConstants.themeColor)));
        }catch (Exception e){

        }
        ForterSDK.getInstance().trackNavigation(NavigationType.CHECKOUT, "CheckOut");
        tvFindApplyCodeText.setOnClickListener(this);
        imgCancleCoupon.setOnClickListener(this);
        imgChangeAddress.setOnClickListener(this);
        service_spinner_layout.setOnClickListener(this);
        tvTipTen.setOnClickListener(this);
        tvTipFiteen.setOnClickListener(this);
        tvTipEighteen.setOnClickListener(this);
        tvTipTwenty.setOnClickListener(this);
        tvTipCustom.setOnClickListener(this);
        img_add_coupon.setOnClickListener(this);
        currentAddressLayout.setOnClickListener(this);
        imgNavBack.setOnClickListener(this);
        imgNavBack.setOnClickListener(this);
        btnCheckOut.setOnClickListener(this);
        img_cancle_storecredit.setOnClickListener(this);
        // Fulfilment options come from the saved store home response read at creation. Later
        // changes to the store are not reflected until the screen is recreated.
        isPickup = RealmUitlity.getSavedStoreHomeResponse().isPickUp();
        isDelivery = RealmUitlity.getSavedStoreHomeResponse().isDelivery();
        isShipping = RealmUitlity.getSavedStoreHomeResponse().isShipping();
        isCurbSide = RealmUitlity.getSavedStoreHomeResponse().isCurbSidePickUp();
        isSomeonePickup = RealmUitlity.getSavedStoreHomeResponse().isSomeOneElsePickup();
        // The phone field filter depends on the region flag, with one filter for the USA and
        // another for Canada.
        if (AppConstants.ISUSA) {
            someone_phoneNumber.setFilters(new InputFilter[]{filter});

        } else {
            someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});
        }
        tvFindApplyCodeText.setVisibility(View.GONE);
        // The store setting chooses between typing a code inline and opening the find-and-apply
        // flow. Only one of the two is visible at a time.
        if (AppConstants.IS_ENTER_COUPON) {
            tvFindApplyCodeText.setVisibility(View.GONE);
            edt_coupon_code.setVisibility(View.VISIBLE);
            img_add_coupon.setVisibility(View.VISIBLE);

        } else {
            tvFindApplyCodeText.setVisibility(View.VISIBLE);
            edt_coupon_code.setVisibility(View.GONE);
            img_add_coupon.setVisibility(View.GONE);
        }

        pickup_tile.setOnClickListener(this);
        delivery_tile.setOnClickListener(this);
        shipping_tile.setOnClickListener(this);
        curbside_tile.setOnClickListener(this);
        profileLayout.setOnClickListener(this);
        datesLayoiut.setOnClickListener(this);
        timesLayoiut.setOnClickListener(this);
        // JavaScript and multiple windows are enabled, and WebChromeClient is set so the page's
        // window requests have a handler.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setSupportMultipleWindows(true);
        webview.setWebChromeClient(new WebChromeClient());


        try {
            Utility.setBtnBackroundColorToTheme(btnCheckOut);
        } catch (Exception e) {

        }
        addPaymentLayout.setOnClickListener(this);
        tvTootlbarTittle.setText(R.string.order_summary);
        // Each RecyclerView gets its own LayoutManager. One instance cannot be attached to two
        // RecyclerViews.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activityContext);
        paymentsRecylerVIew.setLayoutManager(mLayoutManager);
        addObservers();
        settingFont();

        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(activityContext);
        cartItemsRecylerView.setLayoutManager(mLayoutManager1);

        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(activityContext);
        chargesRecylerView.setLayoutManager(mLayoutManager2);

        RecyclerView.LayoutManager mLayoutManager3 = new LinearLayoutManager(activityContext);
        discountRecylerView.setLayoutManager(mLayoutManager3);

        // With only one fulfilment type available there is nothing to choose, so the tiles stay hidden
        if (!isPickup && !isDelivery && isShipping) {
            tiles_layout.setVisibility(View.GONE);
            select_deliverytype_tv.setVisibility(View.GONE);
        } else if (!isPickup && isDelivery && !isShipping) {
            tiles_layout.setVisibility(View.GONE);
            select_deliverytype_tv.setVisibility(View.GONE);
        } else if (isPickup && !isDelivery && !isShipping) {
            tiles_layout.setVisibility(View.GONE);
            select_deliverytype_tv.setVisibility(View.GONE);
        } else {
            tiles_layout.setVisibility(View.VISIBLE);
            select_deliverytype_tv.setVisibility(View.VISIBLE);
            if (isPickup) {
                // Curbside is offered only as a variant of pickup, so it is hidden whenever pickup
                // is off.
                if (isCurbSide) {
                    curbside_tile.setVisibility(View.VISIBLE);
                } else {
                    curbside_tile.setVisibility(View.GONE);
                }
                pickup_tile.setVisibility(View.VISIBLE);
            } else {
                pickup_tile.setVisibility(View.GONE);
            }

            if (isDelivery) {
                delivery_tile.setVisibility(View.VISIBLE);
            } else {
                delivery_tile.setVisibility(View.GONE);
            }

            if (isShipping) {
                shipping_tile.setVisibility(View.VISIBLE);
            } else {
                shipping_tile.setVisibility(View.GONE);
            }
        }
        tvNotes.setText(RealmUitlity.getSavedStoreHomeResponse().getSpecialInstructionsLabel());

        check_box_someone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layout_someonepick_details.setVisibility(View.VISIBLE);
                    // The checkbox can change before the cart loads. The choice is then not
                    // recorded on the response.
                    if (cartResponse != null)
                        cartResponse.setSomeOneElsePickup(true);
                } else {
                    layout_someonepick_details.setVisibility(View.GONE);
                    if (cartResponse != null)
                        cartResponse.setSomeOneElsePickup(false);
                }
            }
        });

        edt_coupon_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Covers both IME actions and a hardware Enter key. Only the key-down event
                // triggers the update, so one press does not apply the coupon twice.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) ||
                        (actionId == EditorInfo.IME_ACTION_DONE) ||
                        (event != null && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    if (!TextUtils.isEmpty(edt_coupon_code.getText().toString()))
                        callCartUpdateApi(edt_coupon_code.getText().toString().trim(), tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                    else
                        Toast.makeText(activityContext, "" + getString(R.string.entercouponcode), Toast.LENGTH_SHORT).show();
                    // Returning true consumes the action, so the keyboard does not also run its
                    // default handling.
                    return true;
                }
                return false;
            }
        });

        // Runs after the listeners above are attached, so the values applied from the response go
        // through them.
        callCartDetailApi(false);

        edtNotes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable input) {
                String data = input.toString();
                int len = data.length();
                // Drop the last typed character when it is outside the allowed set
                if (len > 0) {
                    // Any edit made inside afterTextChanged runs this watcher again, so one
                    // disallowed character stops only after trailing characters are stripped back
                    // to it. Typing "abc" then "é" leaves "abc", but pasting "ab€cd" is cut back
                    // to "ab".
                    String pattern = "^[a-zA-Z0-9 ,:/\\-.@#$&()!?*';+=%{}_ \"]*$";
                    if (!Pattern.matches(pattern, data))
                        input.delete(len - 1, len);
                }

            }
        });

        spinnerDateSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                if (spinnerDateSlots.getSelectedItem() != null) {
                    List<String> timeSlots;
                    // The fedex slot list is used only for order type 2 with the fedex provider
                    // and a non-empty fedex list. Every other case falls back to the regular
                    // drop-off slot list.
                    if (cartResponse.getOrderTypeId() == 2 && cartResponse.getCustomerDeliveryProvider().equalsIgnoreCase("fedex")
                            && cartResponse.getListFedexDopTimeSlot().size() > 0) {
                        timeSlots = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListFedexDopTimeSlot());
                    } else {
                        timeSlots = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListDoPTimeSlot());
                    }

                    // The time adapter is rebuilt on every date change, so the time selection
                    // comes only from the list for the newly chosen date.
                    ArrayAdapter<String> timeSlotArrayAdapter = new ArrayAdapter<>(ActivityCartDetail.this, R.layout.spinner_text_row, timeSlots);
                    timeSlotArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spinnerTimeSlots.setAdapter(timeSlotArrayAdapter);

                    // Restores the saved slot by case-insensitive text match. If no slot matches,
                    // the spinner stays on its default and dopTime stays set until the next time
                    // selection consumes it.
                    if (dopTime != null) {
                        for (int j = 0; j < timeSlots.size(); j++) {
                            if (timeSlots.get(j).equalsIgnoreCase(dopTime)) {
                                spinnerTimeSlots.setSelection(j);
                                break;
                            }
                        }
                    } else {
                        // With no saved slot the first entry is chosen. That entry is position 0,
                        // which the time listener ignores.
                        spinnerTimeSlots.setSelection(0);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The switch is always hidden here, but its listener still updates the schedule label if
        // the switch is set from code.
        swDelivery.setVisibility(View.GONE);
        swDelivery.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvScheduleDelivery.setVisibility(View.GONE);
                } else {
                    tvScheduleDelivery.setVisibility(View.VISIBLE);
                }
            }
        });

        spinnerTimeSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A preset dopTime marks the selection made while restoring the saved slot; it is consumed once
                if (dopTime == null) {
                    if (spinnerDateSlots.getSelectedItemPosition() != 0 && spinnerTimeSlots.getSelectedItemPosition() != 0) {
                        if (cartResponse.getCustomerDeliveryProvider() != null) {
                            if (cartResponse.getCustomerDeliveryProvider().equalsIgnoreCase("fedex")) {
                                // The cached quote for the chosen provider is dropped and its
                                // amount set to 0.0 before the update, so a price for the old slot
                                // is not shown while the new one loads. Providers other than fedex
                                // or doordash keep theirs.
                                cartResponse.getCartDeliverySolution().setFedexDeliveryCart(null);
                                cartResponse.getCartDeliverySolution().setDeliverySolutionAmount(0.0);
                            } else if (cartResponse.getCustomerDeliveryProvider().equalsIgnoreCase("doordash")) {
                                cartResponse.getCartDeliverySolution().setDoordashDeliveryCart(null);
                                cartResponse.getCartDeliverySolution().setDeliverySolutionAmount(0.0);
                            }
                        }
                        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, spinnerDateSlots.getSelectedItem().toString(), spinnerTimeSlots.getSelectedItem().toString(), cartResponse.getCustomerDeliveryProvider(), false);
                    }
                } else {
                    dopTime = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spin_shipping_service.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {

                    // The spinner position is used directly as an index into
                    // getListShippingService(), so the adapter must list services in that same
                    // order. Any exception skips the update call.
                    serviceid = ((ListShippingService) cartResponse.getListShippingService().get(i)).getServiceCode();
                    est_delivery_cost_tv.setText(((ListShippingService) cartResponse.getListShippingService().get(i)).getTotalDisplay());

                    // This overload passes the shipping service code where the other calls pass
                    // false.
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), serviceid);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        check_box_isgift.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    // This is a static flag, so it outlives this screen and stays set for later
                    // reads until it is changed again.
                    AppConstants.ISGIFTCART = true;

                } else {
                    AppConstants.ISGIFTCART = false;
                }
            }
        });
        cbUseStoreCredit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Unchecking restores the plain total. Checking shows the total with credit
                // applied. The extra authorization total is shown only when that option is on for
                // the store.
                if (!checked) {
                    storecredit_applied_layout.setVisibility(View.GONE);
                    cbUseStoreCredit.setVisibility(View.VISIBLE);
                    store_credit_amt_layout.setVisibility(View.GONE);
                    tvTotalAmt.setText(cartResponse.getTotalValueDisplay());
                    // Only stores with this order option show the second total. Otherwise that
                    // field is left as it was.
                    if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                    }
                    isStorecreditEnabled = false;
                } else {
                    storecredit_applied_layout.setVisibility(View.VISIBLE);
                    cbUseStoreCredit.setVisibility(View.GONE);
                    store_credit_amt_layout.setVisibility(View.VISIBLE);
                    tvTotalAmt.setText(cartResponse.getOrderTotalWithCreditDisplay());
                    if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
                    }
                    isStorecreditEnabled = true;
                }
                // The server is told on every toggle, including setChecked calls made from code.
                // This needs cartResponse to be loaded, or the listener throws.
                APICallSingleton.getInstance(activityContext).makeStoreCreditUtilizeRequest(activityContext, isStorecreditEnabled, cartResponse.getCartId());

            }
        });

    }

}
