package com.galnevel.clocktower.Cart;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.galnevel.clocktower.Pojo.Request.Login.LoginRequest;
import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.AuthorizeChargeTransactionResponse;
import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.AuthorizeProfileResponse;
import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.CredentialModel;
import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.PaymentProfile;
import com.galnevel.clocktower.Pojo.Response.Cart.CartPaymentItemUser;
import com.galnevel.clocktower.Pojo.Response.Cart.CartResponse;
import com.galnevel.clocktower.Pojo.Response.Cart.InsertOrderResponse;
import com.galnevel.clocktower.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.clocktower.Pojo.Response.VantivApi.VantivCardList;
import com.galnevel.clocktower.Pojo.Response.VantivApi.VantivGetCardsResponse;
import com.galnevel.clocktower.Pojo.Response.VantivApi.VantivTransactionResponse;
import com.galnevel.clocktower.R;
import com.galnevel.clocktower.Utility.SuccessDialogue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyleduo.switchbutton.SwitchButton;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * Cart detail activity. Declares the bound views, the cart state fields, and two input filters
 * that format the someone-pickup phone number.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection {

    public static final String CART_DETAIL = "cart_detail";
    public static final String CART_DIFFERENCE = "cart_difference";
    public static Activity fa;
    @BindView(R.id.toolabr)
    Toolbar toolbar;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.cart_items_list)
    RecyclerView cartItemsRecylerView;
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;
    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;
    @BindView(R.id.add_coupon_layout)
    LinearLayout addCouponLayout;
    @BindView(R.id.shippingservice_layout)
    LinearLayout shippingservice_layout;
    @BindView(R.id.storecredit_applied_layout)
    LinearLayout storecredit_applied_layout;
    @BindView(R.id.tv_sub_total_text)
    TextView tvSubTotalText;
    @BindView(R.id.tv_sub_total_amt)
    TextView tvSubTotalAmt;
    @BindView(R.id.tv_total_savings_amt)
    TextView tvTotalSavingsAmt;
    @BindView(R.id.tv_total_savings_text)
    TextView tvTotalSavingsText;
    @BindView(R.id.total_savings_layout)
    RelativeLayout total_savings_layout;
    @BindView(R.id.tv_total_charges_amt)
    TextView tvTotalChargesAmt;
    @BindView(R.id.tv_total_charges_text)
    TextView tvTotalChargesText;
    @BindView(R.id.tv_total_before_dst_amt)
    TextView tvTotalBeforeDstAmt;
    @BindView(R.id.tv_total_amt)
    TextView tvTotalAmt;
    @BindView(R.id.tv_total_text)
    TextView tvTotalText;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;
    @BindView(R.id.img_savings_down)
    ImageView imgSavingsDown;
    @BindView(R.id.tv_tip_ten)
    TextView tvTipTen;
    @BindView(R.id.tv_tip_fiteen)
    TextView tvTipFiteen;
    @BindView(R.id.tv_tip_twenty)
    TextView tvTipTwenty;
    @BindView(R.id.tv_tip_eighteen)
    TextView tvTipEighteen;
    @BindView(R.id.tv_tip_custom)
    TextView tvTipCustom;
    @BindView(R.id.tv_add_change_payments)
    TextView tvAddChangePayment;
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    @BindView(R.id.img_add_coupon)
    ImageView img_add_coupon;
    @BindView(R.id.profile_layout)
    LinearLayout profileLayout;
    @BindView(R.id.tv_profile_text)
    TextView tvProfileText;
    @BindView(R.id.tv_profile_name)
    TextView tvProfileName;
    @BindView(R.id.tv_profile_phone)
    TextView tvProfilePhone;
    @BindView(R.id.tv_change_profile)
    TextView tvChangeProfile;
    @BindView(R.id.img_profile_change)
    ImageView imgProfileChange;
    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;
    @BindView(R.id.delivery_switch_layout)
    RelativeLayout deliverySwitchLayout;
    @BindView(R.id.pickup_tile)
    LinearLayout pickup_tile;
    @BindView(R.id.delivery_tile)
    LinearLayout delivery_tile;
    @BindView(R.id.shipping_tile)
    LinearLayout shipping_tile;
    @BindView(R.id.pickup_iv)
    ImageView pickup_iv;
    @BindView(R.id.delivery_iv)
    ImageView delivery_iv;
    @BindView(R.id.shipping_iv)
    ImageView shipping_iv;
    @BindView(R.id.pickup_tv)
    TextView pickup_tv;
    @BindView(R.id.delivery_tv)
    TextView delivery_tv;
    @BindView(R.id.shipping_tv)
    TextView shipping_tv;
    @BindView(R.id.pay_at_store_layout)
    RelativeLayout payAtStoreLayout;
    @BindView(R.id.store_address_layout)
    LinearLayout storeAddressLayout;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_store_address2)
    TextView tvStoreAddress2;
    @BindView(R.id.tv_store_contact_no)
    TextView tvStoreContactNo;
    @BindView(R.id.layout_someonepick_details)
    LinearLayout layout_someonepick_details;
    @BindView(R.id.current_address_layout)
    LinearLayout currentAddressLayout;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_remarks)
    TextView tvAddressRemarks;
    @BindView(R.id.img_profile_arrow)
    ImageView imgChangeAddress;
    @BindView(R.id.edt_coupon_code)
    EditText edt_coupon_code;
    @BindView(R.id.rl_find_coupon)
    LinearLayout rlFindCoupon;
    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;
    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;
    @BindView(R.id.tv_apply_code_text)
    EditText tv_apply_code_text;
    @BindView(R.id.sw_delivery)
    SwitchButton swDelivery;
    @BindView(R.id.layout_date)
    LinearLayout layoutDate;
    @BindView(R.id.tv_choose_delivery)
    TextView tv_choose_delivery;
    @BindView(R.id.tv_schedule_delivery)
    TextView tvScheduleDelivery;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.dates_layout)
    RelativeLayout datesLayoiut;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.times_layout)
    RelativeLayout timesLayoiut;
    @BindView(R.id.btn_address_edit)
    Button btn_address_edit;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.curbside_tile)
    LinearLayout curbside_tile;
    @BindView(R.id.curbside_tv)
    TextView curbside_tv;
    @BindView(R.id.curbside_iv)
    ImageView curbside_iv;
    @BindView(R.id.address_suggestion_ll)
    RelativeLayout address_suggestion_ll;
    @BindView(R.id.tv_suggested_address)
    TextView tv_suggested_address;
    @BindView(R.id.tv_suggested_address2)
    TextView tv_suggested_address2;
    @BindView(R.id.tv_suggested_phone)
    TextView tv_suggested_phone;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.ll_delivery_provider)
    LinearLayout ll_delivery_provider;
    @BindView(R.id.doordash_select_img)
    ImageView doordash_select_img;
    @BindView(R.id.fedex_select_img)
    ImageView fedex_select_img;
    @BindView(R.id.tv_dordash_cost)
    TextView tv_dordash_cost;
    @BindView(R.id.tv_fedex_cost)
    TextView tv_fedex_cost;
    @BindView(R.id.door_dash_ll)
    RelativeLayout door_dash_ll;
    @BindView(R.id.fedex_ll)
    RelativeLayout fedex_ll;
    @BindView(R.id.txt_suggested_more)
    TextView txt_suggested_more;
    @BindView(R.id.btn_suggested_confirm)
    Button btn_suggested_confirm;
    @BindView(R.id.tv_store_location)
    TextView tvStoreLocation;
    @BindView(R.id.tv_pickup_remark)
    TextView tv_pickup_remark;
    @BindView(R.id.tv_shipping_remark)
    TextView tv_shipping_remark;
    @BindView(R.id.tv_delivery_solution_remark)
    TextView tvDeliverySolutionRemark;
    @BindView(R.id.tv_verify_ship_add)
    TextView tv_verify_ship_add;
    @BindView(R.id.est_delivery_tv)
    TextView est_delivery_tv;
    @BindView(R.id.est_delivery_cost_tv)
    TextView est_delivery_cost_tv;
    @BindView(R.id.shipping_service_tv)
    TextView shipping_service_tv;
    @BindView(R.id.spin_shipping_service)
    Spinner spin_shipping_service;
    @BindView(R.id.select_deliverytype_tv)
    TextView select_deliverytype_tv;
    @BindView(R.id.service_spinner_layout)
    LinearLayout service_spinner_layout;
    SelectPaymentAdapter selectPaymentAdapter;
    CartResponse cartResponse;
    @BindView(R.id.rl_or)
    RelativeLayout rlOr;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;
    @BindView(R.id.tv_choose_add_text)
    TextView tvChooseAddText;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.layout_web)
    LinearLayout webViewLayout;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    @BindView(R.id.layout_slots)
    LinearLayout layoutSlots;
    String paymentID, payerID;
    @BindView(R.id.tv_store_credit_amt)
    TextView tv_store_credit_amt;
    @BindView(R.id.img_cancle_storecredit)
    TextView img_cancle_storecredit;
    @BindView(R.id.store_credit_layout)
    RelativeLayout storeCreditLayout;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.tiles_layout)
    LinearLayout tiles_layout;
    @BindView(R.id.someone_picking)
    LinearLayout someone_picking;
    @BindView(R.id.someone_fname)
    EditText someone_fname;
    @BindView(R.id.someone_lname)
    EditText someone_lname;
    @BindView(R.id.someone_phoneNumber)
    EditText someone_phoneNumber;
    @BindView(R.id.check_box_someone)
    CheckBox check_box_someone;
    @BindView(R.id.check_box_isgift)
    CheckBox check_box_isgift;
    @BindView(R.id.tv_selected_payment_type)
    TextView tvSelectedPaymentType;
    @BindView(R.id.rl_auth_total_extra)
    RelativeLayout rl_auth_total_extra;
    @BindView(R.id.tv_auth_extra_total_amt)
    TextView tv_auth_extra_total_amt;
    @BindView(R.id.tv_auth_extra_total_text)
    TextView tv_auth_extra_total_text;
    @BindView(R.id.tv_auth_extra_remark)
    TextView tv_auth_extra_remark;
    @BindView(R.id.tv_fedex_lable)
    TextView tv_fedex_lable;
    @BindView(R.id.tv_doordash_lable)
    TextView tv_doordash_lable;
    @BindView(R.id.tv_remark_lable)
    TextView tv_remark_lable;
    SelectVantivPaymentAdapter vantivPaymentMethodAdapter;
    private Context activityContext;
    private FirebaseAnalytics mFirebaseAnalytics;
    private CartPaymentItemUser vantivCredetials;
    boolean isCurbSide;
    private boolean isCartOrderTypeUpdated;
    float tipAmountFromServer;
    String couponCodeFromServer;
    int addressIdFromServer;
    String dopDate;
    String dopTime;
    int ordertypeId;
    String payment_token;
    private boolean isStorecreditEnabled;
    String selectedCardId;
    PaymentProfile selectedCardData;
    VantivCardList vantivSelectedCard;
    String redirect_url = "";
    String accessToken = "";
    String aid = "";
    SuggestesAddressResponse suggestesAddressResponse;
    private List<String> datesSlots = new ArrayList<>();
    private List<String> shippingServicesList = new ArrayList<>();
    VantivGetCardsResponse vantivGetCardsResponse;
    VantivTransactionResponse vantivTransactionResponse;
    LoginRequest storecreditutilizeResponse;
    InsertOrderResponse insertOrderResponse;
    AuthorizeProfileResponse authorizeProfileResponse;
    AuthorizeChargeTransactionResponse authorizeChargeTransactionResponse;
    CredentialModel credentialModel;
    List<VantivCardList> cardsList;
    /**
     * Epoch milliseconds taken when this activity instance is constructed, not when it is shown.
     */
    long startingTime = System.currentTimeMillis();
    /**
     * Five minutes in milliseconds, 5 × 60 × 1000 = 300000.
     */
    long checkOutTimeValidation = TimeUnit.MINUTES.toMillis(5);
    String serviceid = null;
    CartItemsDifferentsModel cartItemsDifferentsModel;
    boolean isDelivery, isPickup, isSomeonePickup, isShipping;
    boolean isTimeExist = false;
    boolean IsToScrollDown = false;

    /**
     * Formats the someone-pickup number as groups of 3, 3 and 4 digits: typing 1234567890 at the
     * end gives "123 456 7890", 12 characters. Spacing depends on the whole field's current
     * length, not on dstart, so it only lines up when typing at the end.
     */
    InputFilter filter_canada = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Positions 0 to 11 hold the 12 characters of "123 456 7890", so an edit starting past
            // index 11 is dropped.
            if (dstart > 11) {
                return "";
            }
            // An empty source, as sent for a deletion, skips every check and is accepted.
            if (source.length() > 0) {
                // Only the first character of the incoming text is tested, so a paste that starts
                // with a digit passes whole.
                if (!Character.isDigit(source.charAt(0))) {
                    return "";
                }
                // When the field holds exactly 3 characters ("123"), the next digit becomes " 4",
                // giving "123 4".
                if (someone_phoneNumber.getText().toString().length() > 2 && someone_phoneNumber.getText().toString().length() < 4) {
                    return " " + source;
                }
                // When the field holds exactly 7 characters ("123 456"), the next digit gets its
                // separating space, giving "123 456 7".
                if (someone_phoneNumber.getText().toString().length() > 6 && someone_phoneNumber.getText().toString().length() < 8) {
                    return " " + source;
                }
                if (someone_phoneNumber.getText().toString().length() > 8) {

                }
            }
            return source;
        }
    };

    /**
     * Formats the someone-pickup number as "(123) 456-7890", 14 characters, inserting the
     * brackets, space and dash while digits are typed at the end. Like filter_canada, the branch
     * is chosen by the whole field's length, not by dstart.
     */
    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The last character of "(123) 456-7890" sits at index 13, so an edit starting at 14
            // or later is dropped.
            if (dstart > 13) {
                return "";
            }
            if (source.length() > 0) {
                // Rejects any input whose first character is not a digit, so the separators added
                // below can never be typed by hand.
                if (!Character.isDigit(source.charAt(0))) {
                    return "";
                }
                // keep only the last character of a multi-character input
                if (source.toString().length() > 1) {
                    String str = source.toString();
                    str.toCharArray();
                    // The lookbehind splits between every pair of characters, so "789" becomes
                    // ["7", "8", "9"] and the last element is one character.
                    String[] strArr = str.split("(?<=.)");
                    source = strArr[strArr.length - 1];

                }
                // An empty field gets the opening bracket before the first digit: "1" becomes
                // "(1".
                if (someone_phoneNumber.getText().toString().length() < 1) {
                    return "(" + source;

                } else if (someone_phoneNumber.getText().toString().length() > 1 && (someone_phoneNumber.getText().toString().length() <= 3)) {
                    // Lengths 2 and 3, "(1" and "(12", take digits as they come. Length 1, a lone
                    // "(", matches no branch and falls through to the final return.
                    return source;

                } else if (someone_phoneNumber.getText().toString().length() > 3 && (someone_phoneNumber.getText().toString().length() <= 6)) {
                    // Once ") " is in the text, for example after deleting back to "(123) ", it is
                    // not added again.
                    if (dest.toString().contains(") ")) {
                        return source;

                    }

                    // The fourth digit after "(123" is sent as ") 4", making "(123) 4", length 7.
                    return ") " + source;

                } else if (someone_phoneNumber.getText().toString().length() > 6 && (someone_phoneNumber.getText().toString().length() <= 8)) {
                    // At lengths 7 and 8, "(123) 4" and "(123) 45", digits pass unchanged up to
                    // "(123) 456".
                    return source;

                } else if (someone_phoneNumber.getText().toString().length() > 8) {
                    // From length 9 the dash is added only if none exists yet. "(123) 456" plus 7
                    // becomes "(123) 456-7", and later digits pass as they are.
                    if (dest.toString().contains("-")) {
                        return source;

                    }
                    return "-" + source;
                }
            }
            // A deletion, or a field of exactly one character, reaches here with source unchanged.
            return source;
        }
    };

}
