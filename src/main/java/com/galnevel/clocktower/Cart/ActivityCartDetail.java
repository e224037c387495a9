/*
 * Runs the checkout screen for a cart. It loads the cart, lets the user choose pickup, curbside,
 * delivery or shipping, a slot, tip, coupon, store credit, address and payment, then takes payment
 * and places the order. Every server reply arrives through update(), which the activity receives
 * after registering with many shared Observable singletons; cart detail and cart update replies
 * replace cartResponse and are drawn by bindData. User choices go through callCartUpdateApi, which
 * writes the choice into cartResponse and sends that same object back, so cartResponse is both the
 * shown state and the next request. Checkout runs as a chain: validateCheckOut, a cart update with
 * fromCheckOut true, the price comparison in update, cartCheckOut, the payment call for the chosen
 * payment type, and insertOrder once that payment reply succeeds.
 */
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
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import butterknife.ButterKnife;
import com.galnevel.clocktower.APIManager.APICallSingleton;
import com.galnevel.clocktower.Utility.AppConstants;
import com.galnevel.clocktower.Utility.Utility;
import com.galnevel.clocktower.realmDb.RealmUitlity;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.NavigationType;
import java.util.regex.Pattern;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.galnevel.clocktower.Pojo.Request.Cart.CardInfo;
import com.galnevel.clocktower.Pojo.Request.Cart.InsertOrderRequest;
import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.Message;
import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.MessageTransaction;
import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.Messages;
import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.TransactionResponse;
import com.galnevel.clocktower.Pojo.Response.Cart.Item;
import com.galnevel.clocktower.Rewards.RewardsPopUpDialogue;
import fr.arnaudguyon.xmltojsonlib.XmlToJson;
import org.json.JSONException;
import org.json.JSONObject;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import com.galnevel.clocktower.Pojo.Response.Cart.Discount;
import com.galnevel.clocktower.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.clocktower.Pojo.Response.Profile.ListAddress;
import com.galnevel.clocktower.AuthorizeApiManager.AuthorizeAPICallSingleton;
import com.galnevel.clocktower.Home.HomeActivity;
import com.galnevel.clocktower.Pojo.Response.Cart.CartSomeOnePickUp;
import com.galnevel.clocktower.Pojo.Response.Cart.Charge;
import android.content.Intent;
import android.provider.Settings;
import com.galnevel.clocktower.Address.AddressActivity;
import com.galnevel.clocktower.Address.AddressEditActivity;
import com.galnevel.clocktower.Payment.PaymentMethodActivity;
import com.galnevel.clocktower.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.clocktower.Pojo.Request.Vantiv.VantivTransactionRequest;
import com.galnevel.clocktower.Profile.ProfileEditActivity;
import com.galnevel.clocktower.Utility.SharedPrefencesSingleton;
import android.view.ViewTreeObserver;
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
import com.galnevel.clocktower.Pojo.Response.Cart.ProfileInCart;
import com.galnevel.clocktower.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebViewClient;
import com.galnevel.clocktower.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.clocktower.Pojo.Response.Paypal.GetTokenResponse;
import com.galnevel.clocktower.Pojo.Response.Paypal.PaypalPaymentResponse;
import com.galnevel.clocktower.Pojo.Response.Paypal.Transaction;
import com.galnevel.clocktower.Pojo.Response.Profile.AddressResponse;
import com.galnevel.clocktower.Pojo.Response.VantivApi.VantivDeleteCardResponse;
import com.galnevel.clocktower.Utility.GetApi;
import java.util.Calendar;
import java.util.Observable;
import android.content.ActivityNotFoundException;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import com.galnevel.clocktower.Pojo.Response.Payments.PaymentItem;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.SingleItemTrackRequest;
import java.security.NoSuchAlgorithmException;
import javax.crypto.NoSuchPaddingException;


/**
 * Cart detail activity. Declares the bound views, the cart state fields, and two input filters
 * that format the someone-pickup phone number.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner, CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner, SuccessDialogue.SuccessOkListner, ShippingAddressChangeDialogue.ShippingAddressSelection {

    /**
     * Public key names. CART_DIFFERENCE has the same text as the literal key under which
     * showQuantityDifferencePopUp stores the item differences, so the two must stay equal if
     * either changes.
     */
    public static final String CART_DETAIL = "cart_detail";
    public static final String CART_DIFFERENCE = "cart_difference";
    /**
     * Public and static, so it keeps the referenced Activity reachable until onDestroy clears it.
     * Only onCreate assigns it.
     */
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
    /**
     * Hidden in onCreate and never shown again here. Its listener only switches tvScheduleDelivery
     * between visible and gone.
     */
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
    /**
     * Card list for payment type 1. It is set to null on every cart detail or update reply and
     * rebuilt when the Authorize profile reply arrives, so cartCheckOut and callCartUpdateApi
     * treat null as "no Authorize card list drawn".
     */
    SelectPaymentAdapter selectPaymentAdapter;
    /**
     * The current cart. It is replaced by each detail, update and price-check reply, and it is
     * mutated by the tile, slot and checkbox handlers before being sent back by callCartUpdateApi.
     * Most handlers read it without a null check, so they only work after the first reply has
     * arrived.
     */
    CartResponse cartResponse;
    @BindView(R.id.rl_or)
    RelativeLayout rlOr;
    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;
    @BindView(R.id.tv_choose_add_text)
    TextView tvChooseAddText;
    /**
     * Hosts the PayPal approval page. onCreate configures it, and update gives it a WebViewClient
     * when the payment reply with the redirect link arrives.
     */
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.layout_web)
    LinearLayout webViewLayout;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;
    /**
     * Checked state decides every paid amount: the Authorize amount in
     * createAuthorizePaymentProfile, the Vantiv amount in cartCheckOut and in the reversal, the
     * PayPal total, and the analytics total after the order.
     */
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    @BindView(R.id.layout_slots)
    LinearLayout layoutSlots;
    /**
     * Filled from the query of a PayPal redirect URL that carries paymentId, token and PayerID
     * together. payerID later becomes the reference id of the synthetic transaction built in
     * insertOrder.
     */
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
    /**
     * Carries one of the two formatting filters. Code that writes a stored number into it clears
     * the filters first and puts them back afterwards, so a number that is already formatted is
     * not formatted again.
     */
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
    /**
     * Vantiv card list adapter, built in the VantivAccountsListObserver branch. cartCheckOut uses
     * it only when selectPaymentAdapter is null and vantivCredetials is set.
     */
    SelectVantivPaymentAdapter vantivPaymentMethodAdapter;
    private Context activityContext;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The cart's payment user for payment type 7. It is set when a cart reply shows that type, and
     * it gates the Vantiv checkout path and the Vantiv transaction reply handling.
     */
    private CartPaymentItemUser vantivCredetials;
    boolean isCurbSide;
    private boolean isCartOrderTypeUpdated;
    /**
     * Tip amount resent with every cart update. It comes from the reply in bindData, from a preset
     * in tipChangeSection, or from onTipSelected. The delivery tile and the doordash row send -1
     * in its place without changing it.
     */
    float tipAmountFromServer;
    String couponCodeFromServer;
    /**
     * Address id resent with updates. Results from the address screens send their own id instead.
     */
    int addressIdFromServer;
    /**
     * Slot restore markers. bindData sets both from the reply; dopDate is cleared once the date is
     * matched, and dopTime stays set so that the spinner listeners reselect the saved time without
     * sending an update.
     */
    String dopDate;
    String dopTime;
    /**
     * Order type the screen wants: 1 for pickup and curbside, 2 for delivery, 3 for shipping, as
     * set by the tiles. callCartUpdateApi writes it into the cart on every update, and it is also
     * passed to the payment method screen.
     */
    int ordertypeId = 0;
    /**
     * The token query value from the PayPal redirect. insertOrder sends it as the auth code of the
     * synthetic PayPal transaction.
     */
    String payment_token;
    /**
     * Store credit choice sent with every update. It is set by the checkbox listener and by the
     * cancel control.
     */
    private boolean isStorecreditEnabled;
    /**
     * Id of the card selected before the last update. It is read from whichever card adapter
     * exists and is used after the card list reloads to mark that card as default again.
     */
    String selectedCardId;
    PaymentProfile selectedCardData;
    VantivCardList vantivSelectedCard;
    /**
     * PayPal flow values. redirect_url is the approval page, accessToken is "type token", and aid
     * is taken from the success URL and sent as the transaction id.
     */
    String redirect_url = "";
    String accessToken = "";
    String aid = "";
    /**
     * Suggested addresses. The "more" click fills it from the cart before showing the dialog, and
     * shippingAddressSelection later reads the chosen entry from it.
     */
    SuggestesAddressResponse suggestesAddressResponse;
    private List<String> datesSlots = new ArrayList<>();
    /**
     * Spinner texts for the shipping services, in the order given by
     * Utility.getShippingServicesList. Its size decides whether the service picker is shown.
     */
    private List<String> shippingServicesList = new ArrayList<>();
    VantivGetCardsResponse vantivGetCardsResponse;
    VantivTransactionResponse vantivTransactionResponse;
    /**
     * Reply from the store credit request. It is only stored.
     */
    LoginRequest storecreditutilizeResponse;
    InsertOrderResponse insertOrderResponse;
    AuthorizeProfileResponse authorizeProfileResponse;
    /**
     * Last Authorize transaction reply. cartCheckOut clears it, and insertOrder attaches it for
     * payment type 1.
     */
    AuthorizeChargeTransactionResponse authorizeChargeTransactionResponse;
    /**
     * Authorize or PayPal credentials parsed from the cart's payment user.
     * createAuthorizePaymentProfile and callAuthorizeProfile read it without a null check, so it
     * must be parsed before either runs.
     */
    CredentialModel credentialModel;
    List<VantivCardList> cardsList;
    /**
     * Start of the checkout time limit. It is reset on every cart detail or update reply, so
     * validateCheckOut measures time since the last reply, not since the screen opened.
     */
    long startingTime = System.currentTimeMillis();
    /**
     * Five minutes expressed in milliseconds, 300000.
     */
    long checkOutTimeValidation = TimeUnit.MINUTES.toMillis(5);
    /**
     * Code of the chosen shipping service. It stays null until the service spinner reports a
     * choice; after that, bindData reselects this code instead of rebuilding the spinner, and
     * insertOrder sends it for shipping orders.
     */
    String serviceid = null;
    /**
     * Items found short by the last changeCartItemsData run, as shown in the quantity popup.
     */
    CartItemsDifferentsModel cartItemsDifferentsModel;
    /**
     * Store-level availability of each fulfilment type, read once in onCreate. The tiles,
     * ordertypeSetting and the someone-else pickup section depend on them.
     */
    boolean isDelivery, isPickup, isSomeonePickup, isShipping;
    /**
     * Set when the saved time slot was found for the restored date. It is reset only by the
     * checkout click.
     */
    boolean isTimeExist = false;
    /**
     * Set by a payment result from the payment method screen. The payment list reply that follows
     * scrolls to the bottom once and clears it.
     */
    boolean IsToScrollDown = false;

    /**
     * Formatting filter used when AppConstants.ISUSA is false. It inserts a space before the typed
     * digit when the field already holds 3 or 7 characters, giving groups of 3, 3 and 4. Trace:
     * "555" plus 1 gives "555 1", and "555 123" plus 4 gives "555 123 4".
     */
    InputFilter filter_canada = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // dstart is the insert position. Refusing position 12 and beyond caps text typed at
            // the end at 12 characters, as in "555 123 4567".
            if (dstart > 11) {
                return "";
            }
            // A deletion arrives with empty source, which falls through and is returned unchanged,
            // so backspace works.
            if (source.length() > 0) {
                // Only the first character is tested, so a pasted string that starts with a digit
                // passes whole and gets no separators.
                if (!Character.isDigit(source.charAt(0))) {
                    return "";
                }
                // The length is read from the field itself, which before the edit holds the same
                // text as dest when typing. Lengths 3 and 7 mean a group has just been completed.
                if (someone_phoneNumber.getText().toString().length() > 2 && someone_phoneNumber.getText().toString().length() < 4) {
                    return " " + source;
                }
                if (someone_phoneNumber.getText().toString().length() > 6 && someone_phoneNumber.getText().toString().length() < 8) {
                    return " " + source;
                }
            }
            return source;
        }
    };

    /**
     * Formatting filter used when AppConstants.ISUSA is true. It builds "(555) 123-4567" as the
     * user types, deciding what to prepend from the field's current length.
     */
    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Refuses inserts at position 14 and beyond, so typing at the end stops at the 14
            // characters of "(555) 123-4567".
            if (dstart > 13) {
                return "";
            }
            if (source.length() > 0) {
                if (!Character.isDigit(source.charAt(0))) {
                    return "";
                }
                // keep only the last character of a multi-character input
                if (source.toString().length() > 1) {
                    // The lookbehind split "(?<=.)" cuts after every character, so "123" becomes
                    // ["1","2","3"] and only "3" is inserted. A paste therefore adds a single
                    // digit.
                    String str = source.toString();
                    String[] strArr = str.split("(?<=.)");
                    source = strArr[strArr.length - 1];

                }
                // Empty field: the first digit gets the opening parenthesis, so 5 becomes "(5".
                if (someone_phoneNumber.getText().toString().length() < 1) {
                    return "(" + source;

                } else if (someone_phoneNumber.getText().toString().length() > 1 && (someone_phoneNumber.getText().toString().length() <= 3)) {
                    // Lengths 2 and 3 are inside the area code, so digits go in as typed. A field
                    // holding only "(" has length 1, matches no branch and also gets the digit
                    // unchanged.
                    return source;

                } else if (someone_phoneNumber.getText().toString().length() > 3 && (someone_phoneNumber.getText().toString().length() <= 6)) {
                    // Lengths 4 to 6: once the area code is complete, ") " is added before the
                    // next digit, so "(555" plus 1 becomes "(555) 1". When dest already has ") ",
                    // the digit goes in alone.
                    if (dest.toString().contains(") ")) {
                        return source;

                    }

                    return ") " + source;

                } else if (someone_phoneNumber.getText().toString().length() > 6 && (someone_phoneNumber.getText().toString().length() <= 8)) {
                    // Lengths 7 and 8 are the middle group, so digits go in unchanged.
                    return source;

                } else if (someone_phoneNumber.getText().toString().length() > 8) {
                    // Past 8 characters the dash is added once: "(555) 123" plus 4 becomes "(555)
                    // 123-4". Later digits find the dash in dest and pass straight through.
                    if (dest.toString().contains("-")) {
                        return source;

                    }
                    return "-" + source;
                }
            }
            return source;
        }
    };

    /**
     * Order matters here. Views are bound first; observers are registered before callCartDetailApi
     * so that its reply has a listener; and the fulfilment flags are read from the saved store
     * response before the tiles are laid out.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_detail);
        ButterKnife.bind(this);
        activityContext = this;
        // A static reference to the most recently created instance of this screen. It is replaced
        // on each onCreate and cleared when that instance is destroyed.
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

        // Color.parseColor throws IllegalArgumentException on a malformed AppConstants.themeColor.
        // The empty catch then leaves both checkboxes with their default tint.
        try {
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
        btnCheckOut.setOnClickListener(this);
        img_cancle_storecredit.setOnClickListener(this);
        // The five flags come from the store response saved in Realm at creation time and are not
        // reassigned later in this class.
        isPickup = RealmUitlity.getSavedStoreHomeResponse().isPickUp();
        isDelivery = RealmUitlity.getSavedStoreHomeResponse().isDelivery();
        isShipping = RealmUitlity.getSavedStoreHomeResponse().isShipping();
        isCurbSide = RealmUitlity.getSavedStoreHomeResponse().isCurbSidePickUp();
        isSomeonePickup = RealmUitlity.getSavedStoreHomeResponse().isSomeOneElsePickup();
        // The phone filter is chosen once by region. The tile and bind methods reinstall the same
        // choice after writing a stored number.
        if (AppConstants.ISUSA) {
            someone_phoneNumber.setFilters(new InputFilter[]{filter});

        } else {
            someone_phoneNumber.setFilters(new InputFilter[]{filter_canada});
        }
        tvFindApplyCodeText.setVisibility(View.GONE);
        // IS_ENTER_COUPON chooses between a typed code (edit text plus add button) and the one-tap
        // text that sends #APPLYBESTCOUPON. bindData and the cancel-coupon click repeat this same
        // switch whenever the row is reset.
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
        // JavaScript and multiple-window support are turned on for the payment approval page
        // loaded later. The WebViewClient is attached only when the page URL arrives.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setSupportMultipleWindows(true);
        webview.setWebChromeClient(new WebChromeClient());


        // Any exception from theming is ignored, so the checkout button keeps its layout
        // background.
        try {
            Utility.setBtnBackroundColorToTheme(btnCheckOut);
        } catch (Exception e) {

        }
        addPaymentLayout.setOnClickListener(this);
        tvTootlbarTittle.setText(R.string.order_summary);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activityContext);
        paymentsRecylerVIew.setLayoutManager(mLayoutManager);
        // Registration must come before callCartDetailApi further down; a reply notified before
        // registration would reach no listener here.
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
        // The notes label text comes from the store response, so each store can word its
        // instructions prompt differently.
        tvNotes.setText(RealmUitlity.getSavedStoreHomeResponse().getSpecialInstructionsLabel());

        // Keeps cartResponse.someOneElsePickup in step with the checkbox. Before the first cart
        // reply cartResponse is null and only the layout changes. callCartUpdateApi and
        // validateCheckOut read that flag to decide whether to send and check the name and phone
        // fields.
        check_box_someone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layout_someonepick_details.setVisibility(View.VISIBLE);
                    if (cartResponse != null)
                        cartResponse.setSomeOneElsePickup(true);
                } else {
                    layout_someonepick_details.setVisibility(View.GONE);
                    if (cartResponse != null)
                        cartResponse.setSomeOneElsePickup(false);
                }
            }
        });

        // Search, Done or a hardware Enter key submits the trimmed code. Returning true marks the
        // action as consumed; any other action returns false and keeps default handling.
        edt_coupon_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) ||
                        (actionId == EditorInfo.IME_ACTION_DONE) ||
                        (event != null && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    if (!TextUtils.isEmpty(edt_coupon_code.getText().toString().trim()))
                        callCartUpdateApi(edt_coupon_code.getText().toString().trim(), tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                    else
                        Toast.makeText(activityContext, "" + getString(R.string.entercouponcode), Toast.LENGTH_SHORT).show();
                    return true;
                }
                return false;
            }
        });

        // Starts the first load. layoutMain stays hidden until update receives a cart with items,
        // binds it and makes the layout visible.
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
                // Drop the characters that are outside the allowed set
                if (len > 0) {
                    // Only the disallowed characters are removed, wherever they were typed or
                    // pasted: typing "abc" then "é" leaves "abc", and pasting "ab€cd" leaves "abcd".
                    String pattern = "^[a-zA-Z0-9 ,:/\\-.@#$&()!?*';+=%{}_ \"]*$";
                    // input.replace runs this watcher again on the cleaned text; that second pass
                    // matches the pattern and changes nothing, so the edit does not loop.
                    if (!Pattern.matches(pattern, data))
                        input.replace(0, len, data.replaceAll("[^a-zA-Z0-9 ,:/\\-.@#$&()!?*';+=%{}_ \"]", ""));
                }

            }
        });

        // Rebuilds the time spinner for the selected date. For order type 2 with provider "fedex"
        // and a non-empty fedex slot list, the fedex list is used, the same choice bindData and
        // callCartUpdateApi make; otherwise the regular slot list is used.
        spinnerDateSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                if (spinnerDateSlots.getSelectedItem() != null) {
                    List<String> timeSlots;
                    if (cartResponse.getOrderTypeId() == 2 && "fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider())
                            && cartResponse.getListFedexDopTimeSlot().size() > 0) {
                        timeSlots = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListFedexDopTimeSlot());
                    } else {
                        timeSlots = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListDoPTimeSlot());
                    }

                    // A new adapter is set on each date change, so the previous time selection is
                    // lost and must be chosen again below.
                    ArrayAdapter<String> timeSlotArrayAdapter = new ArrayAdapter<>(ActivityCartDetail.this, R.layout.spinner_text_row, timeSlots);
                    timeSlotArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spinnerTimeSlots.setAdapter(timeSlotArrayAdapter);

                    // While dopTime still holds the saved slot from bindData, the matching time is
                    // reselected. The time listener then sees dopTime set and clears it instead of
                    // sending an update, so restoring a saved slot does not call the server.
                    if (dopTime != null) {
                        for (int j = 0; j < timeSlots.size(); j++) {
                            if (timeSlots.get(j).equalsIgnoreCase(dopTime)) {
                                spinnerTimeSlots.setSelection(j);
                                break;
                            }
                        }
                    } else {
                        spinnerTimeSlots.setSelection(0);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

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
                    // Nothing is sent while either spinner is on position 0. validateCheckOut
                    // separately rejects selections whose text contains "Select".
                    if (spinnerDateSlots.getSelectedItemPosition() != 0 && spinnerTimeSlots.getSelectedItemPosition() != 0) {
                        // A new slot drops the quote of the chosen provider: its provider cart is
                        // cleared and the solution amount set to 0.0 before the update, so the old
                        // quote does not travel with the new time.
                        if (cartResponse.getCustomerDeliveryProvider() != null) {
                            if (cartResponse.getCustomerDeliveryProvider().equalsIgnoreCase("fedex")) {
                                cartResponse.getCartDeliverySolution().setFedexDeliveryCart(null);
                                cartResponse.getCartDeliverySolution().setDeliverySolutionAmount(0.0);
                            } else if (cartResponse.getCustomerDeliveryProvider().equalsIgnoreCase("doordash")) {
                                cartResponse.getCartDeliverySolution().setDoordashDeliveryCart(null);
                                cartResponse.getCartDeliverySolution().setDeliverySolutionAmount(0.0);
                            }
                        }
                        // The spinner texts are sent, not the slot stored on the cart.
                        // callCartUpdateApi looks up the UTC window for exactly this date and slot
                        // text.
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

                    // The position i indexes getListShippingService directly, so the spinner texts
                    // from Utility.getShippingServicesList must keep the same order. An index that
                    // does not fit, or a missing list, is caught and printed without an update.
                    serviceid = cartResponse.getListShippingService().get(i).getServiceCode();
                    est_delivery_cost_tv.setText(cartResponse.getListShippingService().get(i).getTotalDisplay());

                    // The shipping-code overload stores serviceid on the cart before the common
                    // update. bindData later reselects the spinner entry whose code equals
                    // serviceid.
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), serviceid);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // ISGIFTCART is a static app-wide flag, not a cart field. bindData restores the checkbox
        // from it, insertOrder sends the checkbox only for order type 2, and a placed order resets
        // it to false.
        check_box_isgift.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    AppConstants.ISGIFTCART = true;

                } else {
                    AppConstants.ISGIFTCART = false;
                }
            }
        });
        // Switches the displayed total between the plain total and the total with credit, and the
        // Authorize extra-amount total as well when isAuthNetOrderSubEnable is on. The choice is
        // stored on the cart and sent to the server at once. Checking hides the checkbox behind
        // storecredit_applied_layout, whose cancel control undoes it.
        cbUseStoreCredit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (!checked) {
                    storecredit_applied_layout.setVisibility(View.GONE);
                    cbUseStoreCredit.setVisibility(View.VISIBLE);
                    store_credit_amt_layout.setVisibility(View.GONE);
                    tvTotalAmt.setText(cartResponse.getTotalValueDisplay());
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
                cartResponse.setStoreCreditUtilize(isStorecreditEnabled);
                // The server reply only lands in storecreditutilizeResponse; totals on screen are
                // not recomputed from it.
                APICallSingleton.getInstance(activityContext).makeStoreCreditUtilizeRequest(activityContext, isStorecreditEnabled, cartResponse.getCartId());

            }
        });

    }

    /**
     * Highlights the shipping tile (rewards_cell background, white text, white icon) and resets
     * the other three to the grey border style. Someone-else pickup is hidden because it belongs
     * only to the pickup kinds. The four tile methods differ only in which tile is highlighted and
     * in the pickup extras.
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

    /**
     * Same pattern as shippingTileColor, with the delivery tile highlighted and someone-else
     * pickup hidden.
     */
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
     * Highlights pickup and marks the cart as not curbside. It reads cartResponse without a null
     * check, so it may run only after a cart has arrived. It restores the someone-else checkbox
     * and layout, and the first name, last name and phone when a pickup person is stored.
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
        check_box_someone.setChecked(cartResponse.isSomeOneElsePickup());
        if (cartResponse.isSomeOneElsePickup()) {
            layout_someonepick_details.setVisibility(View.VISIBLE);
        } else {
            layout_someonepick_details.setVisibility(View.GONE);
        }
        cartResponse.setCurbSidePickUp(false);

        // isSomeonePickup is the store-level switch read in onCreate, while
        // cartResponse.isSomeOneElsePickup is this cart's choice. The section appears only when
        // the store allows it.
        if (isSomeonePickup) {
            someone_picking.setVisibility(View.VISIBLE);

            if (cartResponse.isSomeOneElsePickup() && cartResponse.getCartSomeOnePickUp() != null) {
                someone_fname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                someone_lname.setText(cartResponse.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                // TextView.setText passes text through the field's filters, and these filters read
                // the current text to insert brackets, spaces and dashes. They are therefore
                // removed while a stored number is written, then the filter matching ISUSA is put
                // back.
                someone_phoneNumber.setFilters(new InputFilter[]{});
                // A stored number without "(" is taken as raw digits and formatted with
                // Utility.formatPhoneNumber; one that already has "(" is shown as is.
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

    /**
     * Highlights curbside and marks the cart as curbside pickup; otherwise it mirrors
     * pickupTileColor, including removing the filters around the phone text. someone_picking is
     * made visible first and hidden again by the else branch when the store does not allow
     * someone-else pickup.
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
    /**
     * Builds the order from cartResponse plus the current screen and sends it. It runs after the
     * chosen payment step succeeds, or directly for payment type 2. The card info depends on
     * payment type: the stored Authorize reply for 1, the converted Vantiv reply for 7, and a
     * synthetic record for 6.
     */
    private void insertOrder() {
        InsertOrderRequest insertOrderRequest=new InsertOrderRequest();
        insertOrderRequest.setCartId(cartResponse.getCartId());
        insertOrderRequest.setOrderTypeId(cartResponse.getOrderTypeId());
        // cartCheckOut clears authorizeChargeTransactionResponse at its start, so only a reply
        // received during this checkout can be attached here.
        if(cartResponse.getCartPaymentItemUser().getPaymentTypeId()==1){
            if(authorizeChargeTransactionResponse!=null){
                insertOrderRequest.setCardInfo(authorizeChargeTransactionResponse);
            }
        }else if(cartResponse.getCartPaymentItemUser().getPaymentTypeId()==7){
            if(vantivTransactionResponse!=null) {
                // The Vantiv reply arrives as XML. Converting it to JSON lets only the
                // CreditCardAuthorizationResponse.Response object be forwarded as card info. The
                // card's token goes with the order even when the reply does not convert.
                XmlToJson xmlToJson = new XmlToJson.Builder(vantivTransactionResponse.getTransactionResponse()).build();
                insertOrderRequest.setVantivToken(vantivSelectedCard.getPaymentAccountID());
                try {
                    JSONObject jsonObject = new JSONObject(xmlToJson.toString());
                    insertOrderRequest.setCardInfo(jsonObject.getJSONObject("CreditCardAuthorizationResponse").getJSONObject("Response").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        insertOrderRequest.setPaymentTypeId(cartResponse.getCartPaymentItemUser().getPaymentTypeId());
        insertOrderRequest.setUserRemarks(edtNotes.getText().toString());

        // Shipping orders (type 3) carry the service code chosen in the spinner and the cart's
        // total quantity. The slot block below skips them.
        if(cartResponse.getOrderTypeId()==3){
            insertOrderRequest.setShippingServiceCode(serviceid);
            insertOrderRequest.setCartTotalQuan(cartResponse.getCartTotalQuan());
        }

        if (cartResponse.getOrderTypeId() == 2) {
            // A delivery order using the delivery solution sends the estimate id of the quote
            // shown, tying the order to that quote.
            if (cartResponse.isDeliverySolution()) {
                insertOrderRequest.setDeliverySolutionEstimateId(cartResponse.getDeliverySolutionEstimateId());
            }
        }
        // For pickup and delivery the slot sent is the spinners' current text. validateCheckOut
        // checked that both spinners had an item before payment started.
        if (cartResponse.getOrderTypeId() != 3) {
            insertOrderRequest.setDoPDate( spinnerDateSlots.getSelectedItem().toString());
            insertOrderRequest.setDoPSlot(spinnerTimeSlots.getSelectedItem().toString());
        }

        // The PayPal path has no gateway reply object, so one is assembled in the Authorize reply
        // shape: empty messages and codes, account type "Paypal", the redirect token as auth code,
        // PayerID as reference id and the aid query value as transaction id.
        if(cartResponse.getCartPaymentItemUser().getPaymentTypeId()==6){
            CardInfo cardInfo=new CardInfo();
            AuthorizeChargeTransactionResponse authorize=new AuthorizeChargeTransactionResponse();
            Messages messages=new Messages();
            Message message=new Message();
            List<Message> messageList = new ArrayList<>();
            messageList.add(message);
            messages.setMessage(messageList);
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
        // The gift flag is sent only for delivery; every other order type sends false, whatever
        // the checkbox shows.
        if(cartResponse.getOrderTypeId()==2) {
            insertOrderRequest.setGift(check_box_isgift.isChecked());
        }else {
            insertOrderRequest.setGift(false);
        }
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeOrderInsert(activityContext, insertOrderRequest);

    }


    /**
     * Shows the items that cannot be supplied in full. Every dialog here shares the tag
     * "fragment_edit_ratng", and any fragment already under that tag is removed first, so only the
     * newest dialog stays. The dialog cannot be cancelled, and "from_check" is passed as the
     * string "true", not a boolean.
     */
    private void showQuantityDifferencePopUp(CartItemsDifferentsModel cartItemsDifferentsModel) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragmentPrev = fm.findFragmentByTag("fragment_edit_ratng");
        if (fragmentPrev != null) {
            fm.beginTransaction().remove(fragmentPrev).commit();
        }
        Bundle data = new Bundle();
        data.putSerializable("cart_difference", cartItemsDifferentsModel);
        data.putString("from_check", "true");
        FragmentManager fragmentManger = getSupportFragmentManager();
        CartItemsQuantityDifferDialogue newFragment = new CartItemsQuantityDifferDialogue();
        newFragment.setArguments(data);
        newFragment.setCancelable(false);
        newFragment.show(fragmentManger, "fragment_edit_ratng");
    }

    /**
     * Splits the cart's items by stock. Quantity 0 goes only to the popup list and leaves the
     * cart. QuantityOrdered above Quantity goes to both lists. Everything else stays in the cart
     * only. Trace: ordered 5 with Quantity 3 is shown and kept; ordered 2 with Quantity 3 is only
     * kept; Quantity 0 is shown and dropped.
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

        // The item popup takes priority over the message: when any item is short, the price-change
        // text s passed from update is not shown.
        if (cartItemsDifferentsModel.getCartItems().size() > 0) {
            showQuantityDifferencePopUp(cartItemsDifferentsModel);
        } else if (!TextUtils.isEmpty(s)) {
            showMessageInfoDialogue(s);
        }

        // Replacing the list here means bindData's adapter and analytics, and later insertOrder
        // analytics, see only items with stock.
        cartResponse.setListCartItem(listCartItemChanged);
    }

    /**
     * Generic alert used for coupon and cart remarks. The previous dialog under the shared tag is
     * removed first.
     */
    private void showAlertDialogue(String error, String title) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragmentPrev = fm.findFragmentByTag("fragment_edit_ratng");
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

    /**
     * Draws a cart reply onto the whole screen and keeps the values later requests reuse: coupon,
     * tip, address id and the slot to restore. Steps run in order, and later ones override earlier
     * ones: the address block can disable checkout that the order-type block enabled. It also sets
     * the global ISDISABLEPAYMENTSELECTION flag along with those enable and disable calls.
     */
    private void bindData(CartResponse response, String itemsKey, String eventName) {
        // The item list is trimmed before the adapter and the analytics loop below read it, so
        // items with no stock appear in neither.
        changeCartItemsData(itemsKey);
        CartItemsAdapter cartAdapter = new CartItemsAdapter(response.getListCartItem(), this);
        // The home cart badge is updated only when the saved store response has customer info.
        if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            RealmUitlity.updateCartCountValueInHome(response.getCartItemCount());
        }
        // One analytics item per cart item. Prices are converted with doubleValue, and the in-deal
        // flag is derived from a non-zero deal id.
        List<com.galnevel.impressions.Item> items = new ArrayList<>();
        for (int i = 0; i < response.getListCartItem().size(); i++) {
            com.galnevel.impressions.Item product = new com.galnevel.impressions.Item();
            product.setItemID(response.getListCartItem().get(i).getPID());
            product.setItemProductId(response.getListCartItem().get(i).getProductId());
            product.setItemSKU(response.getListCartItem().get(i).getSKU());
            product.setItemName(response.getListCartItem().get(i).getProductName());
            product.setItemCategory("" + response.getListCartItem().get(i).getCategoryId());
            product.setItemPrice(response.getListCartItem().get(i).getPrice().doubleValue());
            product.setItemBrand(response.getListCartItem().get(i).getBrandedBy());
            product.setItemManufacturer(response.getListCartItem().get(i).getManufacturedBy());
            product.setItemUpc(response.getListCartItem().get(i).getUPC());
            product.setItemSize(response.getListCartItem().get(i).getUnitSize());
            product.setItemOfferPrice(response.getListCartItem().get(i).getOfferPrice().doubleValue());
            if ((response.getListCartItem().get(i).getDealId() == 0)) {
                product.setItemInDeal(false);
            } else {
                product.setItemInDeal(true);
            }
            product.setItemIsBottleLimit(response.getListCartItem().get(i).isBottleLimitAtRetail());
            product.setItemDealInventory(response.getListCartItem().get(i).getDealInventory());
            // This second setItemCategory replaces the CategoryId text set above, so the item ends
            // up with getCategory.
            product.setItemCategory(response.getListCartItem().get(i).getCategory());
            product.setItemPopulaity(response.getListCartItem().get(i).getPopularity());
            product.setItemCount(response.getListCartItem().get(i).getQuantity());
            product.setInventory(response.getListCartItem().get(i).getInventory());
            product.setItemReviewsCount(response.getListCartItem().get(i).getRatingCount());
            product.setItemReviewAverage(response.getListCartItem().get(i).getRatingAverage());

            items.add(product);
        }
        // Logged with the event name chosen by the caller ("CheckOut", "CheckOutUpdate" or
        // "CheckOutPriceCheck") and no order number.
        logCartEvent(items, eventName, response.getTotalValue() + "", null);
        cartItemsRecylerView.setAdapter(cartAdapter);
        tvSubTotalAmt.setText(response.getSubTotalDisplay());
        check_box_isgift.setChecked(AppConstants.ISGIFTCART);
        // A coupon remark takes priority over the general remark, and only one of them is shown. A
        // coupon remark also returns the coupon row to its not-applied look.
        if (!TextUtils.isEmpty(response.getCouponRemark())) {
            tvFindApplyCodeText.setText(getString(R.string.no_coupons));
            coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.vivid_color), android.graphics.PorterDuff.Mode.MULTIPLY);
            tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.vivid_color));
            showAlertDialogue(response.getCouponRemark(), "");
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
        // Payment type 2 ("Pay At Store" in update) is kept only for order type 1. For any other
        // order type it is set to 0 on both the cart and its payment user, so the screen falls
        // back to the add-payment state.
        if (response.getOrderTypeId() != 1) {
            if (response.getPaymentTypeId() == 2) {
                response.setPaymentTypeId(0);
                if(response.getCartPaymentItemUser()!=null)
                {
                    response.getCartPaymentItemUser().setPaymentTypeId(0);
                }
            }
        }
        // The label embeds the raw credit value after a dollar sign, not the display text used for
        // the amount row.
        cbUseStoreCredit.setText(getString(R.string.use_store_credit) + " ($" + response.getOrderRewardCredit() + ") ");
        // Store credit rows show only when the cart allows a store reward. tvTotalAmt then shows
        // the credit total if the cart already uses credit, else the plain total, and the
        // Authorize extra-amount total follows the same choice when enabled.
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

        // The subtotal is also written into tvTotalBeforeDstAmt, which is hidden right after.
        tvTotalChargesAmt.setText(response.getTotalChargesDisplay());
        tvTotalSavingsAmt.setText(response.getTotalSavingsDisplay());
        tvTotalBeforeDstAmt.setText(response.getSubTotalDisplay());
        tvTotalBeforeDstAmt.setVisibility(View.GONE);


        try {
            if (response.getListShippingService() != null) {
                // A list whose first entry has an empty service code is set to null, and the rest
                // of the screen then treats the cart as having no shipping services.
                if (response.getListShippingService().size() > 0 && TextUtils.isEmpty(response.getListShippingService().get(0).getServiceCode())) {
                    response.setListShippingService(null);
                }
                // Once a service has been picked, the spinner keeps its adapter and only the entry
                // with the same code is reselected, with its cost shown. The adapter is built from
                // the list only while serviceid is null.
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

                // The picker appears only with two or more services; a single service is used
                // without asking. Exceptions in this block are printed and the rest of bindData
                // continues.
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


        // Pickup (type 1) shows the profile and store address instead of a delivery address, and
        // hides all shipping suggestion controls.
        if (response.getOrderTypeId() == 1) {
            address_suggestion_ll.setVisibility(View.GONE);
            tv_shipping_remark.setVisibility(View.GONE);
            tv_verify_ship_add.setVisibility(View.GONE);
            btn_address_edit.setVisibility(View.GONE);
            btn_suggested_confirm.setVisibility(View.GONE);
            // A profile without a first name blocks checkout: payment selection and checkout are
            // disabled and the row asks to add a profile. A profile with a name enables slots and
            // checkout.
            if (!response.getProfileInCart().getFirstName().isEmpty()) {
                tvProfileName.setText(cartResponse.getProfileInCart().getName());
                tvProfilePhone.setText(Utility.formatPhoneNumber(cartResponse.getProfileInCart().getContactNo()));
                tvProfileName.setVisibility(View.VISIBLE);
                tvProfilePhone.setVisibility(View.VISIBLE);
                enableSlots();
                enableCheckoutPaymentIntuctions();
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
            // An empty second address line hides its row instead of showing a blank line.
            if (!RealmUitlity.getSavedStoreHomeResponse().getAddress2().equalsIgnoreCase(""))
                tvStoreAddress2.setText(RealmUitlity.getSavedStoreHomeResponse().getAddress2());
            else
                tvStoreAddress2.setVisibility(View.GONE);
            // City and state are joined by a comma with no space.
            tvStoreLocation.setText(RealmUitlity.getSavedStoreHomeResponse().getCity() + "," + RealmUitlity.getSavedStoreHomeResponse().getState());
            tvStoreContactNo.setText(Utility.formatPhoneNumber(RealmUitlity.getSavedStoreHomeResponse().getPhone()));
            tv_pickup_remark.setVisibility(View.VISIBLE);
            check_box_someone.setChecked(response.isSomeOneElsePickup());
            if (response.isSomeOneElsePickup()) {
                layout_someonepick_details.setVisibility(View.VISIBLE);
            } else {
                layout_someonepick_details.setVisibility(View.GONE);
            }
            // Same someone-else pickup restore as pickupTileColor, including removing the filters
            // while the stored number is written.
            if (isSomeonePickup) {
                someone_picking.setVisibility(View.VISIBLE);
                if (response.isSomeOneElsePickup() && response.getCartSomeOnePickUp() != null) {
                    someone_fname.setText(response.getCartSomeOnePickUp().getSomeOnePickUpFirstName());
                    someone_lname.setText(response.getCartSomeOnePickUp().getSomeOnePickUpLastName());
                    someone_phoneNumber.setFilters(new InputFilter[]{});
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
            // Both names empty give a single space, which is not equal to "", so the name row
            // stays visible.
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

            // An address remark blocks checkout: the remark shows and slots, payment and checkout
            // are disabled; no remark enables them. This runs after the order-type block, so for
            // pickup with a stored address it overrides the profile result.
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
            // With no chosen address, delivery also has its slots disabled. Shipping keeps the
            // disabled checkout set above.
            tvAddressName.setVisibility(View.GONE);
            tvUserName.setVisibility(View.GONE);
            tvAddressRemarks.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
            if (response.getOrderTypeId() == 2) {
                disableSlots();
                AppConstants.ISDISABLEPAYMENTSELECTION = true;
            }
        }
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
                // A delivery-solution remark is shown above the slots; validateCheckOut also
                // refuses checkout while it is present.
                if (response.isDeliverySolution()) {
                    if (response.getCartDeliverySolution() != null && !TextUtils.isEmpty(response.getCartDeliverySolution().getDeliverySolutionRemark())) {
                        tvDeliverySolutionRemark.setVisibility(View.VISIBLE);
                        tvDeliverySolutionRemark.setText(response.getCartDeliverySolution().getDeliverySolutionRemark());
                    } else {
                        tvDeliverySolutionRemark.setVisibility(View.GONE);
                    }
                    // The provider choice is offered only for a chosen address without a remark,
                    // and only when both the fedex and the doordash provider carts carry display
                    // charges. With either one missing, the choice is hidden.
                    if (response.getAddress() != null && response.getAddress().getAddressId() != 0 && TextUtils.isEmpty(response.getAddress().getRemark())) {
                        if (response.getCartDeliverySolution().getFedexDeliveryCart() != null && !TextUtils.isEmpty(response.getCartDeliverySolution().getFedexDeliveryCart().getFedexDeliveryChargeDisplay())
                                && response.getCartDeliverySolution().getDoordashDeliveryCart() != null && !TextUtils.isEmpty(response.getCartDeliverySolution().getDoordashDeliveryCart().getDoordashDeliveryChargeDisplay())) {
                            ll_delivery_provider.setVisibility(View.VISIBLE);
                            tv_choose_delivery.setVisibility(View.VISIBLE);
                            fedex_ll.setOnClickListener(this);
                            door_dash_ll.setOnClickListener(this);
                            // Ticks follow the server's isdefaultdeliverycharge flag for each
                            // provider. A tap on either row sends that provider string with the
                            // next update.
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
                                // The doordash cost gets " +Tip" appended, so "$7.99" shows as
                                // "$7.99 +Tip".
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
                // A suggested address replaces the entered one for confirmation, and the confirm,
                // edit and "more" controls all become active.
                if (response.isIssuggestedAddress()) {
                    address_suggestion_ll.setVisibility(View.VISIBLE);
                    btn_address_edit.setVisibility(View.VISIBLE);
                    btn_suggested_confirm.setVisibility(View.VISIBLE);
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
                    // The HTML puts a red asterisk before black text; Html.fromHtml turns the font
                    // tags into spans.
                    tv_remark_lable.setText(Html.fromHtml("<font color=#eb1c2e>*</font> <font color=#000000>The customer is responsible for the accuracy of all information contained.</font>"));

                    // "More" and the "or" divider appear only when the server reports two or more
                    // suggestions.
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
                // With no address chosen, the picker follows the list size as decided above. With
                // an address, it shows whenever a service list exists, even one with a single
                // entry.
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
                // Pickup layout: no address, no tip and no provider choice, and the slot prompt
                // asks for pickup timings.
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
                tvAddressRemarks.setOnClickListener(null);
                address_suggestion_ll.setVisibility(View.GONE);
                btn_address_edit.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Date texts come from the fedex slot list under the same rule the date listener uses, so
        // dates and times come from the same list.
        if (response.getOrderTypeId() == 2 && "fedex".equalsIgnoreCase(response.getCustomerDeliveryProvider())
                && response.getListFedexDopTimeSlot().size() > 0)
            datesSlots = Utility.getDateSlotsList(response.getListFedexDopTimeSlot());
        else
            datesSlots = Utility.getDateSlotsList(response.getListDoPTimeSlot());
        edtNotes.setText(response.getDeliveryInstruction());

        ArrayAdapter<String> dateSlotsAdaptor = new ArrayAdapter<String>(ActivityCartDetail.this, R.layout.spinner_text_row, datesSlots);
        dateSlotsAdaptor.setDropDownViewResource(R.layout.spinner_dropdown_row);
        spinnerDateSlots.setAdapter(dateSlotsAdaptor);

        // When the reply's DoPDate text equals an entry, that entry is selected and dopDate
        // cleared. dopTime stays set so the date listener reselects the saved time and the time
        // listener skips one update.
        dopDate = response.getDoPDate();
        dopTime = response.getDoPTimeSlot();

        if (dopDate != null) {

            for (int i = 0; i < datesSlots.size(); i++) {

                if (datesSlots.get(i).equalsIgnoreCase(dopDate)) {
                    Log.e("slots", "date select before");
                    spinnerDateSlots.setSelection(i);
                    Log.e("slots", "date select after");
                    dopDate = null;
                    break;
                }
            }
            // getSelectedItem already reflects the selection just made, or the previous selection
            // when the saved date was not found.
            List<String> timesSlots;
            if (response.getOrderTypeId() == 2 && "fedex".equalsIgnoreCase(response.getCustomerDeliveryProvider())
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
            // A saved time missing from the chosen date's times moves the time spinner to position
            // 0 and clears dopTime, so the next time change is sent normally.
            if (!isTimeExist) {
                Log.e("slots", "time exist if");
                spinnerTimeSlots.setSelection(0);
                dopTime = null;
            }
        } else {
            // No saved date: both spinners start at their first entry.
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
                    // Discount id 3 is the one this screen shows as the applied coupon. Finding it
                    // switches the row to the green applied look with the cancel control and hides
                    // the code entry.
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

        // These three values are what later calls to callCartUpdateApi resend.
        // couponCodeFromServer can still be blanked further down.
        couponCodeFromServer = response.getCouponCode();
        tipAmountFromServer = response.getTipForDriver();
        addressIdFromServer = response.getAddressId();

        // Up to four preset tips map by index to tvTipTen, tvTipFiteen, tvTipEighteen and
        // tvTipTwenty, each showing the entry's percentage rounded with Math.round, so 17.5 shows
        // as "18%". Entries past index 3 get no button.
        if (response.getListTipForDriver().size() > 0) {
            tipsLayout.setVisibility(View.VISIBLE);

            for (int i = 0; i < response.getListTipForDriver().size(); i++) {
                if (i == 0) {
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
            // The check on the last entry's percentage keeps a repeated bind of the same list from
            // appending again, as long as the appended entry reads 0.
            if (response.getListTipForDriver().get(response.getListTipForDriver().size() - 1).getPercentage() != 0) {
                response.getListTipForDriver().add(listTip);
            }


        } else {
            tipsLayout.setVisibility(View.GONE);
        }
        // The savings list is drawn from the reply's discounts, and the arrow toggles it.
        if (response.getListDiscount() != null && response.getListDiscount().size() != 0) {
            CartDiscountAdapter discountAdaptor = new CartDiscountAdapter(response.getListDiscount(), this);
            discountRecylerView.setAdapter(discountAdaptor);
            imgSavingsDown.setVisibility(View.VISIBLE);
            imgSavingsDown.setOnClickListener(this);
            discountRecylerView.setVisibility(View.VISIBLE);
            imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_down);
            boolean hasAppliedCoupon = false;
            for (int m = 0; m < response.getListDiscount().size(); m++) {
                if (response.getListDiscount().get(m).getDiscountId() == 3) {
                    hasAppliedCoupon = true;
                }
            }
            // A discount list without id 3 means no coupon was kept, so the stored code is blanked
            // on both the field and the cart, and later updates send an empty code.
            if (hasAppliedCoupon == false) {
                couponCodeFromServer = "";
                response.setCouponCode(couponCodeFromServer);
            }
        } else {
            imgSavingsDown.setVisibility(View.INVISIBLE);
            List<Discount> listDiscount = new ArrayList<>();
            CartDiscountAdapter discountAdaptor = new CartDiscountAdapter(listDiscount, this);
            discountRecylerView.setAdapter(discountAdaptor);
            discountRecylerView.setVisibility(View.GONE);
            couponCodeFromServer = "";
            response.setCouponCode(couponCodeFromServer);
        }

        // The charges list is rebuilt from the reply. A charge with the tip charge id marks that a
        // tip is in the order, and its display text is kept for the custom button.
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
                if (response.getListCharge().get(j).getChargeId() == CartChargesAdapter.TIP_CHARGE_ID) {
                    tipString = response.getListCharge().get(j).getChargeAmountDisplay();
                    isTipAdding = true;
                }
            }

            // With a tip charge present, the preset marked default is chosen, checked in index
            // order. With none marked, the custom button is highlighted and shows the tip charge
            // text. The choice repeats once per list entry with the same result, and choosing a
            // preset recomputes the totals from that preset.
            if (isTipAdding) {
                for (int k = 0; k < response.getListTipForDriver().size(); k++) {
                    if (response.getListTipForDriver().get(0).getIsDeafault()) {
                        tipChangeSection(0);
                    } else if (response.getListTipForDriver().get(1).getIsDeafault()) {
                        tipChangeSection(1);
                    } else if (response.getListTipForDriver().size() > 2 && response.getListTipForDriver().get(2).getIsDeafault()) {
                        tipChangeSection(2);
                    } else if (response.getListTipForDriver().size() > 3 && response.getListTipForDriver().get(3).getIsDeafault()) {
                        tipChangeSection(3);
                    } else {
                        tipChangeSection(4);
                        tvTipCustom.setText("" + tipString);
                        tvTipCustom.setContentDescription("Tip " + tvTipCustom.getText().toString());
                    }

                }

            }
        }

        // The gift checkbox appears only for delivery when the store enables it, matching
        // insertOrder sending the flag only for type 2.
        if (response.getOrderTypeId() == 2 && RealmUitlity.getSavedStoreHomeResponse().isCheckOutGiftEnable()) {
            check_box_isgift.setVisibility(View.VISIBLE);
        } else {
            check_box_isgift.setVisibility(View.GONE);
        }

        scrollView.setContentDescription("Scroll");


    }

    /**
     * Applies a tip locally. Positions 0 to 3 take that preset, write its amount into every tip
     * charge, keep it in tipAmountFromServer, and copy the preset's precomputed totals into the
     * cart before redrawing them. Position 4 only moves the highlight; the custom amount comes
     * from onTipSelected, which calls the server.
     */
    private void tipChangeSection(int position) {
        ListTipForDriver listTipForDriverSelected = new ListTipForDriver();
        // Position 4 is the custom tip, which is not taken from the server list
        if(position != 4){
            // position must exist in getListTipForDriver, otherwise get throws.
            listTipForDriverSelected= cartResponse.getListTipForDriver().get(position);
            for (int k = 0; k <cartResponse.getListCharge().size(); k++) {
                if(cartResponse.getListCharge().get(k).getChargeId() == CartChargesAdapter.TIP_CHARGE_ID){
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

            // Extra-amount totals are copied only when the cart's payment type is 1 and the store
            // enables them; otherwise those fields keep their previous values.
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

            // Redraws the main total with the same store-credit rule as bindData.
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

        // Exactly one of the five tip buttons gets the selected background; an unknown position
        // changes none.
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

    /**
     * Only the notes field gets the regular font here. onCreate applied the semibold font to the
     * whole tree before calling this, so this call must stay after that one.
     */
    private void settingFont() {
        Utility.setFont(this, edtNotes, null, AppConstants.AppFont_Regular);
    }

    //AUTHORIZE_API_CALL---------------------
    private void createAuthorizePaymentProfile(PaymentProfile paymentProfile) {
        // Sends an authOnlyTransaction for the selected saved card through
        // AuthorizeAPICallSingleton; the reply is handled in the
        // AuthorizePaymentTransactionObserver branch of update, where success leads to
        // insertOrder. credentialModel must already hold the credentials parsed when the cart
        // reply showed payment type 1.
        JSONObject jsonObjSuper = new JSONObject();
        JSONObject jsonObjectMerchantAuthentication = new JSONObject();
        JSONObject jsonObjectcreateTransactionRequest = new JSONObject();
        JSONObject jsonObjectprofile = new JSONObject();
        JSONObject jsonObjectCustomerProfile = new JSONObject();
        JSONObject jsonObjectpaymentProfile = new JSONObject();
        JSONObject jsonObjectTax = new JSONObject();
        JSONObject jsonObjectsetting = new JSONObject();
        JSONObject jsonObjectTransactionSettings = new JSONObject();

        // refId is the epoch seconds followed by the user id as text, so 1500 seconds and user 42
        // give "150042".
        String refId = Long.valueOf(System.currentTimeMillis()/1000).toString()+cartResponse.getUserId();

        //build the authorize-only transaction request for the saved payment profile and send it
        try {
            jsonObjectMerchantAuthentication.put("name", credentialModel.Credential2);
            jsonObjectMerchantAuthentication.put("transactionKey", credentialModel.Credential1);
            jsonObjectcreateTransactionRequest.put("merchantAuthentication", jsonObjectMerchantAuthentication);
            jsonObjectcreateTransactionRequest.put("refId", refId);
            jsonObjectprofile.put("transactionType", "authOnlyTransaction");
            // Four amounts are possible: store credit checked with the extra amount enabled sends
            // the reward-and-extra total, and credit alone sends the credit total. Without credit,
            // the extra-amount total is sent when enabled, else the plain total.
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
            // The card is named by the customer profile id from the cart's payment user and by the
            // selected card's payment profile id, with its stored CVV as cardCode.
            jsonObjectCustomerProfile.put("customerProfileId", cartResponse.getCartPaymentItemUser().getUserProfileId());
            jsonObjectpaymentProfile.put("paymentProfileId", paymentProfile.getCustomerPaymentProfileId());
            jsonObjectpaymentProfile.put("cardCode",paymentProfile.getCvvNo());
            jsonObjectCustomerProfile.put("paymentProfile",jsonObjectpaymentProfile);
            jsonObjectprofile.put("profile",jsonObjectCustomerProfile);
            // The amount sent as tax is the cart's total charges, under the name "Sale Tax".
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
            // The card's issuer number and the cart id go to the API call alongside the JSON body.
            AuthorizeAPICallSingleton.getInstance(activityContext).createPaymentTransaction(activityContext, jsonObjSuper, cartResponse.getCartId(), paymentProfile.getPayment().getCreditCard().getIssuerNumber());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //END API_CALL---------------------
    }

    /**
     * Returns true only when the cart can be paid for; each failing check shows its own toast. The
     * timeout and the missing shipping service return at once. The other checks set isValidate and
     * carry on, so one tap can show several toasts.
     */
    private boolean validateCheckOut() {
        // The limit counts from the last cart reply. More than 300000 ms since then sends the user
        // to HomeActivity and cancels checkout.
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
        // Pickup and delivery need both spinners to have an item; an empty list reads as closed.
        // Any item text containing "Select" reads as not chosen.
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
        // Shipping needs a non-empty service list and, with services present, an address id other
        // than 0.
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
        // This chain stops at its first match. Only when nothing in it matches are the
        // someone-else pickup fields copied into the cart and checked.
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
            // The pickup person's phone is stored with formatting removed. The three fields are
            // checked in the order first name, last name, phone, and only the first missing one is
            // reported.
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

    /**
     * Starts payment for the selected payment type; the steps that follow come back through
     * update. Type 2 places the order directly, type 6 asks for the PayPal token, and types 1 and
     * 7 need a selected card that is also default, trying the Authorize adapter before the Vantiv
     * one. Paths that stop without a payment call re-attach the checkout listener and hide the
     * dialog.
     */
    private void cartCheckOut() {
        // Cleared so that insertOrder can only attach an authorization from this attempt.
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
            if (selectPaymentAdapter != null) {
                // A null result re-enables checkout silently. A selected card that is not the
                // default asks the user to select a card.
                selectedCardData = selectPaymentAdapter.getSelectedCardData(true);
                if (selectedCardData == null) {
                    btnCheckOut.setOnClickListener(this);
                    Utility.showORHideDialog(false, "");
                } else if (!selectedCardData.getDefaultPaymentProfile()) {
                    Utility.showToast("" + getString(R.string.selectacard), activityContext);
                    btnCheckOut.setOnClickListener(this);
                    Utility.showORHideDialog(false, "");
                } else {
                    layoutPaymentProcessing.setVisibility(View.VISIBLE);
                    Utility.customDialogConfig(activityContext);
                    createAuthorizePaymentProfile(selectedCardData);
                }
            } else if (vantivCredetials != null && vantivPaymentMethodAdapter != null) {
                vantivSelectedCard = vantivPaymentMethodAdapter.getSelectedCardData();
                if (vantivSelectedCard == null) {
                    btnCheckOut.setOnClickListener(this);
                    Utility.showORHideDialog(false, "");
                    return;
                } else if (!vantivSelectedCard.isDefaultCard()) {
                    Utility.showToast("" + getString(R.string.selectacard), activityContext);
                    btnCheckOut.setOnClickListener(this);
                    Utility.showORHideDialog(false, "");
                } else {
                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true, "");
                    layoutPaymentProcessing.setVisibility(View.VISIBLE);
                    // The Vantiv amount is the credit total when store credit is checked, else the
                    // plain total; unlike the Authorize path, no extra amount is added.
                    double transactionAmount;
                    if (cbUseStoreCredit.isChecked()) {
                        transactionAmount = cartResponse.getOrderTotalWithCredit();
                    } else {
                        transactionAmount = cartResponse.getTotalValue();
                    }
                    VantivTransactionRequest vantivTransactionRequest = new VantivTransactionRequest();
                    vantivTransactionRequest.setPaymentAccountID(vantivSelectedCard.getPaymentAccountID());
                    vantivTransactionRequest.setTransactionAmount(transactionAmount);
                    vantivTransactionRequest.setCartId(cartResponse.getCartId());
                    APICallSingleton.getInstance(activityContext).makeVantivTransaction(activityContext, vantivTransactionRequest);
                }
            } else {
                Utility.showToast("" + getString(R.string.addapaymenttype), activityContext);
                btnCheckOut.setOnClickListener(this);
                Utility.showORHideDialog(false, "");
            }
        }
    }

    /**
     * Routes every click registered on this activity. Most choices write one value and call
     * callCartUpdateApi, and the new cart is drawn when its reply reaches update.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_nav_back:
                // Back does nothing while the payment-processing layout is visible. An open
                // payment page closes first, and only otherwise does the screen finish;
                // onBackPressed follows the same rule.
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
                // The listener is removed before validation so a second tap cannot start another
                // checkout. It is restored here only when validation fails; otherwise the later
                // payment steps restore it.
                btnCheckOut.setOnClickListener(null);
                if (validateCheckOut()) {
                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true, "");
                    // The first checkout step resends the stored slot, coupon, tip and address
                    // with fromCheckOut true; the CartPriceCheckObserver branch of update compares
                    // prices and continues.
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), true);
                } else {
                    btnCheckOut.setOnClickListener(this);
                }
                break;
            case R.id.add_payments_layout:
                // Request code 1 is shared with the address and profile screens. onActivityResult
                // tells the results apart by the extras returned.
                Intent intent = new Intent(ActivityCartDetail.this, PaymentMethodActivity.class);
                intent.putExtra("from_cart_checkout", true);
                intent.putExtra("order_type", ordertypeId);
                startActivityForResult(intent, 1);
                break;
            case R.id.dates_layout:
                // The row opens the spinner only when it has an item, so an empty slot list does
                // nothing.
                if (spinnerDateSlots.getSelectedItem() != null) {
                    spinnerDateSlots.performClick();
                }
                break;
            case R.id.times_layout:
                if (spinnerTimeSlots.getSelectedItem() != null)
                    spinnerTimeSlots.performClick();
                break;
            case R.id.curbside_tile:
                // Curbside and pickup both use order type 1. The tile methods set the cart's
                // curbside flag, which travels with the update.
                ordertypeId = 1;
                curbSideTileColor();
                callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;
            case R.id.delivery_tile:
                ordertypeId = 2;
                deliveryTileColor();
                // Delivery sends -1 as the tip instead of the stored tip; the doordash row does
                // the same.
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
                // Resets the coupon row to its not-applied look for the current entry mode and
                // sends an empty code.
                imgCancleCoupon.setVisibility(View.GONE);
                img_add_coupon.setVisibility(View.VISIBLE);
                tvFindApplyCodeText.setText(R.string.find_apply_coupon);
                tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.black));
                tv_apply_code_text.setVisibility(View.GONE);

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

                callCartUpdateApi("", tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);

                break;

            case R.id.img_cancle_storecredit:
                // setChecked(false) also runs the checkbox listener when the box was checked; that
                // listener updates the totals and sends its own store-credit request before the
                // one below.
                storecredit_applied_layout.setVisibility(View.GONE);
                cbUseStoreCredit.setVisibility(View.VISIBLE);
                cbUseStoreCredit.setChecked(false);
                isStorecreditEnabled = false;
                APICallSingleton.getInstance(activityContext).makeStoreCreditUtilizeRequest(activityContext, isStorecreditEnabled, cartResponse.getCartId());
                break;
            case R.id.txt_suggested_more:
                // Shows the suggested addresses from the cart; the pick returns through
                // shippingAddressSelection.
                FragmentManager fragmentManager = getSupportFragmentManager();
                Fragment fragment = fragmentManager.
                        findFragmentByTag("fragment_edit_ratng");
                if (fragment != null) {
                    fragmentManager.beginTransaction().remove(fragment).commit();
                }
                Bundle bundle;
                bundle = new Bundle();
                suggestesAddressResponse = new SuggestesAddressResponse();
                suggestesAddressResponse.setListAddress(cartResponse.getListSuggestedAddress());
                bundle.putSerializable("suggested_addess_list", suggestesAddressResponse);
                ShippingAddressChangeDialogue
                        shippingAddressChangeDialogue = new ShippingAddressChangeDialogue();
                shippingAddressChangeDialogue.setArguments(bundle);
                shippingAddressChangeDialogue.setCancelable(false);
                shippingAddressChangeDialogue.show(fragmentManager, "fragment_edit_ratng");


                break;
            case R.id.btn_suggested_confirm:
                // Saves the suggested street lines into the current address and keeps the other
                // fields. The phone is sent unformatted, and the country falls back to
                // "UnitedStates" when reading the saved store response throws. The AddressObserver
                // reply then triggers a cart update with the returned address id.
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
                addressRequest.setContactNo(Utility.removeNumberFormation(cartResponse.getAddress().getContactNo()));
                addressRequest.setIsProfileUpdate(false);
                try {
                    String country = RealmUitlity.getSavedStoreHomeResponse().getCountry();
                    addressRequest.setCountry(country);

                } catch (Exception e) {
                    // fall back to the default country
                    addressRequest.setCountry("UnitedStates");
                }

                addressRequest.setAddressId(cartResponse.getAddress().getAddressId());
                addressRequest.setAppId(APICallSingleton.APP_ID);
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
                // The chooser gets the current address and returns either "order_address" or
                // "address_id".
                Intent intent2 = new Intent(ActivityCartDetail.this, AddressActivity.class);
                intent2.putExtra("order_address", cartResponse.getAddress());
                startActivityForResult(intent2, 1);
                break;
            case R.id.btn_address_edit:
                // The editor is told it comes from the cart and returns through request code 1
                // like the others.
                Intent intent1 = new Intent(ActivityCartDetail.this, AddressEditActivity.class);
                intent1.putExtra("address", cartResponse.getAddress());
                intent1.putExtra("from_cart", true);
                startActivityForResult(intent1, 1);
                break;
            case R.id.door_dash_ll:
                // Ticks are switched at once, before the server confirms. The provider string sent
                // decides which quote and slot list the next reply uses.
                doordash_select_img.setImageResource(R.drawable.tick);
                fedex_select_img.setImageResource(R.drawable.grey_border_circle);
                callCartUpdateApi(couponCodeFromServer, -1, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), "doordash", false);
                break;
            case R.id.fedex_ll:
                fedex_select_img.setImageResource(R.drawable.tick);
                doordash_select_img.setImageResource(R.drawable.grey_border_circle);
                callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), "fedex", false);
                break;
            case R.id.profile_layout:
                // The profile editor returns "update_profile_response", which onActivityResult
                // copies into the cart.
                Intent profileEditIntent = new Intent(ActivityCartDetail.this, ProfileEditActivity.class);
                profileEditIntent.putExtra("from_cart_checkout", true);
                startActivityForResult(profileEditIntent, 1);
                break;
            case R.id.img_savings_down:
                // The arrow shows the direction the list will move on the next tap.
                if (discountRecylerView.getVisibility() == View.GONE) {
                    discountRecylerView.setVisibility(View.VISIBLE);
                    imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                } else {
                    imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_down);
                    discountRecylerView.setVisibility(View.GONE);
                }
                break;
            case R.id.img_add_coupon:
                // The emptiness check and the sent code both use the trimmed text, so input made
                // only of spaces asks for a code.
                if (!TextUtils.isEmpty(edt_coupon_code.getText().toString().trim()))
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
                // "#APPLYBESTCOUPON" is sent in place of a real code; bindData then shows whatever
                // coupon the reply applied, or its remark.
                callCartUpdateApi("#APPLYBESTCOUPON", tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                break;

            case R.id.service_spinner_layout:
                spin_shipping_service.performClick();
                break;

            default:
        }
    }

    private void GetToken() {
        // Credential2 is stored as the PayPal client id and Credential1 as the secret, the same
        // pairing used for name and transactionKey in the Authorize requests. isLive is stored for
        // the PayPal calls, and the token reply reaches the TokenObserver branch of update.
        credentialModel = AuthorizeAPICallSingleton.parseCredentialResponse(cartResponse.getCartPaymentItemUser().getCredential1(), cartResponse.getCartPaymentItemUser().getCredential2());
        SharedPrefencesSingleton.getInstance(activityContext).savePaypalClientId(credentialModel.Credential2);
        SharedPrefencesSingleton.getInstance(activityContext).savePaypalSecret(credentialModel.Credential1);

        Boolean isLive = cartResponse.getCartPaymentItemUser().isLive();
        SharedPrefencesSingleton.getInstance(activityContext).setLive(isLive);
        Utility.showORHideDialog(true, "");

        Paypal_APICallSingleton.getInstance(ActivityCartDetail.this);
        Paypal_APICallSingleton.getAccessTokenRequest(ActivityCartDetail.this);
    }

    /**
     * Custom tip dialog; the amount chosen comes back through onTipSelected.
     */
    private void showTipsFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment previous = fragmentManager.findFragmentByTag("fragment_edit_ratng");
        if (previous != null) {
            fragmentManager.beginTransaction().remove(previous).commit();
        }
        Bundle bundle = new Bundle();
        DialogueTips dialogueTips = new DialogueTips();
        dialogueTips.setArguments(bundle);
        dialogueTips.show(fragmentManager, "fragment_edit_ratng");
    }

    /**
     * Request code 1 results differ by extra. An address id clears the delivery solution and
     * provider before the update, since quotes belong to the old address. A profile update puts
     * the new name and phone into the cart first. A payment result sets the payment type and asks
     * for a scroll once the payment list is drawn. Code 10 returns home.
     */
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


    /**
     * Scrolls to the bottom once laid out. The listener waits for a non-zero height, removes
     * itself, then scrolls by the distance left: a last child bottom of 2400 with no padding in a
     * 1000-high view gives 1400, and with scrollY at 200 the scroll is 1200.
     */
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

    /**
     * Registers with the shared notifiers; every notification lands in update.
     * AuthorizeProfileObserver is registered only inside callAuthorizeProfile.
     */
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

    /**
     * Mirrors addObservers and also removes AuthorizeProfileObserver.
     * java.util.Observable.deleteObserver has no effect on an observer that is not registered.
     */
    private void deleteObservers() {
        StoreCreditObserver.getSharedInstance().deleteObserver(this);
        AuthorizeProfileObserver.getSharedInstance().deleteObserver(this);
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

    /**
     * Unregistering here stops the shared notifiers from calling update on a finished screen. fa
     * is cleared only when it still points at this instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
        Utility.destroyPlugins();
        if (fa == this)
            fa = null;
    }

    /**
     * Asks for the cart with delivery-solution calculation requested and the notes text. A
     * delivery-solution quote already held by the cart is resent with its provider.
     */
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


    /**
     * Writes every choice into cartResponse and sends that object as the update request, so any
     * field a caller set earlier on the cart travels too. ordertypeId overrides the cart's own
     * order type, and the cart is always marked fromCheckOut true, while the fromCheckOut argument
     * goes to makeUpdateCartRequest separately.
     */
    private void callCartUpdateApi(String couponCode, float tipAmount, int addressId, String dop_date, String dop_timeslot, String customerDeliveryProvider, boolean fromCheckOut) {
        cartResponse.setOrderTypeId(ordertypeId);
        cartResponse.setTipForDriver(tipAmount);
        cartResponse.setCouponCode(couponCode);
        cartResponse.setAddressId(addressId);
        cartResponse.setFromCheckOut(true);
        cartResponse.setDeliveryInstruction(edtNotes.getText().toString());
        cartResponse.setDoPTimeSlot(dop_timeslot);
        cartResponse.setDoPDate(dop_date);
        cartResponse.setToCallDSP(true);
        cartResponse.setStoreCreditUtilize(isStorecreditEnabled);
        cartResponse.setIsCheckOutCalculate("Yes");
        cartResponse.setCustomerDeliveryProvider(customerDeliveryProvider);

        // The pickup person is rebuilt from the three fields on every update while the cart's flag
        // is on, with the phone unformatted.
        if (cartResponse.isSomeOneElsePickup()) {
            CartSomeOnePickUp someOnePickUp = new CartSomeOnePickUp();
            someOnePickUp.setSomeOnePickUpFirstName(someone_fname.getText().toString());
            someOnePickUp.setSomeOnePickUpLastName(someone_lname.getText().toString());
            someOnePickUp.setSomeOnePickUpContactNo(Utility.removeNumberFormation(someone_phoneNumber.getText().toString()));
            cartResponse.setCartSomeOnePickUp(someOnePickUp);

        }
        // Delivery by FedEx takes the UTC window from the FedEx slots, everything else from the regular slots
        if (cartResponse.getOrderTypeId() == 2 && "fedex".equalsIgnoreCase(cartResponse.getCustomerDeliveryProvider()) && cartResponse.getListFedexDopTimeSlot().size() > 0) {
            // If several slots match the same date and slot text the last one wins; if none match,
            // the UTC start and end from before stay on the cart.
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
        // Remembers the selected card before the reply rebuilds the list, so it can be marked
        // default again afterwards.
        if (selectPaymentAdapter != null && selectPaymentAdapter.getSelectedCardData(false) != null)
            selectedCardId = selectPaymentAdapter.getSelectedCardData(false).getCustomerPaymentProfileId();
        else if (vantivPaymentMethodAdapter != null && vantivPaymentMethodAdapter.getSelectedCardData() != null)
            selectedCardId = vantivPaymentMethodAdapter.getSelectedCardData().getPaymentAccountID();
        APICallSingleton.getInstance(activityContext).makeUpdateCartRequest(activityContext, cartResponse, fromCheckOut);
    }


    /**
     * Stores the shipping service code on the cart, then runs the common update.
     */
    private void callCartUpdateApi(String couponCode, float tipAmount, int addressId, String dop_date, String dop_timeslot, String customerDeliveryProvider, String shippingServiceCode) {
        cartResponse.setShippingServiceCode(shippingServiceCode);
        callCartUpdateApi(couponCode, tipAmount, addressId, dop_date, dop_timeslot, customerDeliveryProvider, false);
    }

    /**
     * Stores the payment type on the cart, then runs the common update.
     */
    private void callCartUpdateApi(String couponCode, float tipAmount, int addressId, String dop_date,
                                   String dop_timeslot, String customerDeliveryProvider, int paymentTypeId) {
        cartResponse.setPaymentTypeId(paymentTypeId);
        callCartUpdateApi(couponCode, tipAmount, addressId, dop_date, dop_timeslot, customerDeliveryProvider, false);
    }

    /**
     * Identity fields shared by cart requests; the device id is the Android ANDROID_ID of this
     * install.
     */
    private CartDetailRequest getCartDetailRequest() {
        CartDetailRequest request = new CartDetailRequest();
        request.setAppId(APICallSingleton.APP_ID);
        request.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        request.setDeviceId(Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID));
        request.setDeviceType("A");
        return request;
    }

    /**
     * Subscribes to AuthorizeProfileObserver for this call only, and update unsubscribes on the
     * first reply. Fetches the customer profile's saved cards, with issuer info included.
     */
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

    /**
     * Single entry point for every observed reply. The work is posted with runOnUiThread because
     * it touches views. The branches are independent class checks on the Observable, and each
     * casts arg to the type its notifier sends.
     */
    @Override
    public void update(Observable o, Object arg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (o instanceof AddressObserver) {
                    if (arg != null) {
                        AddressResponse addressResponse = (AddressResponse) arg;
                        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressResponse.getAddressId(), cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot(), cartResponse.getCustomerDeliveryProvider(), false);
                    }
                }
                // Compares the charge with id 3 between the current cart and the fresh one. Old
                // 5.00 and new 5.60 is a 12% rise, which reaches the 10% limit and rebinds with
                // the delivery_change message; new 5.40 is 8% and falls through to the subtotal
                // check. An old value of 0 divides by zero and gives Infinity, which also passes.
                if (o instanceof CartPriceCheckObserver) {
                    float old_ChargeValue = 0;
                    if (cartResponse.getListCharge().size() > 0)
                        for (int i = 0; i < cartResponse.getListCharge().size(); i++)
                            if (cartResponse.getListCharge().get(i).getChargeId() == 3)
                                old_ChargeValue = cartResponse.getListCharge().get(i).getChargeAmount();

                    float new_ChargeValue = 0;
                    if (((CartResponse) arg).getListCharge().size() > 0)
                        for (int i = 0; i < ((CartResponse) arg).getListCharge().size(); i++)
                            if (((CartResponse) arg).getListCharge().get(i).getChargeId() == 3)
                                new_ChargeValue = ((CartResponse) arg).getListCharge().get(i).getChargeAmount();

                    float priceIncreasePercentage_DelCharge = 0;
                    if (new_ChargeValue > old_ChargeValue)
                        priceIncreasePercentage_DelCharge = (new_ChargeValue - old_ChargeValue) / old_ChargeValue * 100;

                    String priceChangeMessage = "";

                    if (priceIncreasePercentage_DelCharge >= 10) {
                        priceChangeMessage += getString(R.string.delivery_change);
                        Utility.showORHideDialog(false, "");
                        cartResponse = (CartResponse) arg;
                        bindData(cartResponse, priceChangeMessage, "CheckOutPriceCheck");
                        Utility.showORHideDialog(false, "");
                    } else if(Float.compare(((CartResponse) arg).getSubTotal(),cartResponse.getSubTotal())!= 0) {
                        priceChangeMessage += getString(R.string.subtotal_change);
                        cartResponse = (CartResponse) arg;
                        bindData(cartResponse, priceChangeMessage, "CheckOutPriceCheck");
                        Utility.showORHideDialog(false, "");
                    } else {
                        // No change of note: the fresh cart is bound, checked once more, then
                        // payment starts. The listener is cleared around bindData because bindData
                        // can reattach it through enableCheckoutPaymentIntuctions.
                        btnCheckOut.setOnClickListener(null);
                        cartResponse = (CartResponse) arg;
                        bindData(cartResponse, "", "CheckOutPriceCheck");
                        btnCheckOut.setOnClickListener(null);
                        if (validateCheckOut()) {
                            Utility.showORHideDialog(true, "");
                            cartCheckOut();
                        } else
                            btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                    }
                }

                if (o instanceof StoreCreditObserver) {
                    storecreditutilizeResponse = (LoginRequest) arg;
                }
                // A fresh cart drops the Authorize adapter and restarts the checkout clock.
                if (o instanceof CartDetailObserver || o instanceof CartUpdateObserver) {
                    cartResponse = (CartResponse) arg;
                    Log.e("Payment","selectPaymentAdapter null");
                    selectPaymentAdapter = null;
                    Log.e("Payment","CartDetailObserver");
                    startingTime = System.currentTimeMillis();
                    if (cartResponse.getListCartItem() != null && cartResponse.getListCartItem().size() > 0) {
                        // An order type passed in the intent takes priority. Otherwise
                        // ordertypeSetting validates the cart's own type against the store flags
                        // and picks a fallback.
                        int orderType_From_Intent = getIntent().getIntExtra("order_type", 0);
                        if (orderType_From_Intent != 0)
                            ordertypeId = orderType_From_Intent;
                        else {
                            orderType_From_Intent = cartResponse.getOrderTypeId();
                            ordertypeSetting();
                        }
                        // When neither the intent nor the cart has a type, the fallback chosen by
                        // ordertypeSetting becomes the target.
                        if (orderType_From_Intent == 0 && cartResponse.getOrderTypeId() == 0)
                            orderType_From_Intent = ordertypeSetting();
                        // A mismatch is not drawn. The cart gets ordertypeId and is sent back at
                        // once, and the next reply, carrying the right type, is bound. Trace: cart
                        // type 3 with shipping off and pickup plus delivery on gives type 1 and
                        // one extra update.
                        if (cartResponse.getOrderTypeId() != orderType_From_Intent) {
                            cartResponse.setOrderTypeId(ordertypeId);
                            // A payment_type extra also resets the tip: charges are scanned until
                            // the tip charge, whose amount is kept. Non-tip entries before it set
                            // -1, so a list without a tip charge ends at -1, and an empty list
                            // leaves the tip unchanged.
                            if (getIntent().getExtras().containsKey("payment_type")) {
                                cartResponse.setPaymentTypeId(getIntent().getExtras().getInt("payment_type"));
                                for (int i = 0; i < cartResponse.getListCharge().size(); i++) {
                                    if (cartResponse.getListCharge().get(i).getChargeId() == CartChargesAdapter.TIP_CHARGE_ID) {
                                        cartResponse.setTipForDriver(cartResponse.getListCharge().get(i).getChargeAmount());
                                        break;
                                    } else {
                                        cartResponse.setTipForDriver(-1);
                                    }
                                }

                            }
                            if (cartResponse.getAddress() != null && cartResponse.getAddress().getAddressId() != null) {
                                cartResponse.setAddressId(cartResponse.getAddress().getAddressId());
                            }
                            isCartOrderTypeUpdated = true;
                            cartResponse.setToCallDSP(true);
                            cartResponse.setFromCheckOut(true);
                            cartResponse.setIsCheckOutCalculate("Yes");
                            Utility.showORHideDialog(true, "");
                            APICallSingleton.getInstance(activityContext).makeUpdateCartRequest(activityContext, cartResponse, false);

                        } else {
                            layoutMain.setVisibility(View.VISIBLE);
                            // Same binding for both notifiers; only the analytics event name
                            // differs.
                            if (o instanceof CartDetailObserver) {
                                bindData(cartResponse, "", "CheckOut");
                            } else {
                                bindData(cartResponse, "", "CheckOutUpdate");
                            }
                            Log.e("Payment","binddata");
                            // Pay at store needs no card list, so the dialog is hidden at once.
                            if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 2) {
                                payAtStoreLayout.setVisibility(View.VISIBLE);
                                tvSelectedPaymentType.setVisibility(View.VISIBLE);
                                rl_auth_total_extra.setVisibility(View.GONE);
                                tv_auth_extra_remark.setVisibility(View.GONE);
                                tvSelectedPaymentType.setText("Pay At Store");
                                paymentsRecylerVIew.setVisibility(View.GONE);
                                tvAddChangePayment.setText("Change Payment");
                                Utility.showORHideDialog(false, "");
                                if (IsToScrollDown) {
                                    scrollDownToCheckout();
                                    IsToScrollDown = false;
                                }
                            } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 1) {
                                // Authorize: credentials are parsed here because
                                // createAuthorizePaymentProfile and callAuthorizeProfile rely on
                                // them. The dialog stays up until the profile reply arrives.
                                credentialModel = AuthorizeAPICallSingleton.parseCredentialResponse(cartResponse.getCartPaymentItemUser().getCredential1(), cartResponse.getCartPaymentItemUser().getCredential2());
                                credentialModel.setCustomerProfileId(cartResponse.getCartPaymentItemUser().getUserProfileId());
                                Utility.customDialogConfig(activityContext);
                                Utility.showORHideDialog(true, "");
                                callAuthorizeProfile();
                                if (APICallSingleton.getStoreGetHomeResponse().isAuthNetOrderSubEnable()) {
                                    rl_auth_total_extra.setVisibility(View.VISIBLE);
                                    tv_auth_extra_remark.setVisibility(View.VISIBLE);
                                    tv_auth_extra_total_text.setText(APICallSingleton.getStoreGetHomeResponse().getAuthNetTotalEnableDisplay());
                                    tv_auth_extra_remark.setText(APICallSingleton.getStoreGetHomeResponse().getAuthNetOrderSubInstruction());
                                    tv_auth_extra_total_amt.setText(APICallSingleton.getStoreGetHomeResponse().getAuthNetTotalEnableDisplay());
                                    if (cartResponse.isStoreCreditUtilize()) {
                                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithRewardAndAuthNetExtraAmountDisplay());
                                    } else {
                                        tv_auth_extra_total_amt.setText(cartResponse.getOrderTotalWithAuthNetExtraAmountDisplay());
                                    }
                                } else {
                                    rl_auth_total_extra.setVisibility(View.GONE);
                                    tv_auth_extra_remark.setVisibility(View.GONE);
                                }

                            } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 7) {
                                // Vantiv: the live or test endpoints are written into static
                                // GetApi fields that every later Vantiv call reads. The card list
                                // is then requested, and its reply hides the dialog.
                                Utility.customDialogConfig(activityContext);
                                Utility.showORHideDialog(true, "");
                                rl_auth_total_extra.setVisibility(View.GONE);
                                tv_auth_extra_remark.setVisibility(View.GONE);
                                vantivCredetials = cartResponse.getCartPaymentItemUser();
                                if (vantivCredetials.isLive()) {
                                    GetApi.VANTIV_SERVICE_URL = GetApi.VANTIV_SERVICE_LIVE_URL;
                                    GetApi.VANTIV_TRANSACTION_URL = GetApi.VANTIV_TRANSACTION_LIVE_URL;
                                    GetApi.VANTIV_REPORTS_URL = GetApi.VANTIV_REPORTS_LIVE_URL;
                                    GetApi.VANTIV_TRANSACTION_SETUP_URL = GetApi.VANTIV_TRANSACTION_SETUP_LIVE_URL;
                                } else {
                                    GetApi.VANTIV_SERVICE_URL = GetApi.VANTIV_SERVICE_TEST_URL;
                                    GetApi.VANTIV_TRANSACTION_URL = GetApi.VANTIV_TRANSACTION_TEST_URL;
                                    GetApi.VANTIV_REPORTS_URL = GetApi.VANTIV_REPORTS_TEST_URL;
                                    GetApi.VANTIV_TRANSACTION_SETUP_URL = GetApi.VANTIV_TRANSACTION_SETUP_TEST_URL;
                                }
                                payAtStoreLayout.setVisibility(View.GONE);
                                APICallSingleton.getInstance(activityContext).callVantivAddedCards(activityContext);
                            } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 0) {
                                // No payment yet: only the add-payment prompt shows.
                                tvAddChangePayment.setText(getString(R.string.addpayment) + "");
                                payAtStoreLayout.setVisibility(View.GONE);
                                rl_auth_total_extra.setVisibility(View.GONE);
                                tv_auth_extra_remark.setVisibility(View.GONE);

                            } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 6) {
                                // PayPal needs no card list; the payment row just names the
                                // method.
                                tvAddChangePayment.setText(getString(R.string.changepayment) + "");
                                paymentsRecylerVIew.setVisibility(View.GONE);
                                tvSelectedPaymentType.setText(getString(R.string.paywithpaypal) + "");
                                payAtStoreLayout.setVisibility(View.VISIBLE);
                                rl_auth_total_extra.setVisibility(View.GONE);
                                tv_auth_extra_remark.setVisibility(View.GONE);
                                Utility.showORHideDialog(false, "");
                            }
                        }
                    } else {
                        Toast.makeText(activityContext, getString(R.string.noitemsincart) + "", Toast.LENGTH_SHORT).show();
                    }
                }
                if (o instanceof TokenObserver) {
                    // accessToken is the token type and token joined by one space, so type "T" and
                    // token "x" give "T x". The amount is the double written as text, so 25.5
                    // becomes "25.5".
                    GetTokenResponse getTokenResponse = (GetTokenResponse) arg;
                    accessToken = getTokenResponse.getTokentype() + " " + getTokenResponse.getToken();
                    Log.d("Token:", accessToken);
                    String totalAmount;
                    if (cbUseStoreCredit.isChecked()) {
                        totalAmount = "" + cartResponse.getOrderTotalWithCredit();
                    } else
                        totalAmount = "" + cartResponse.getTotalValue();
                    String action = cartResponse.getCartPaymentItemUser().getAction();
                    Utility.showORHideDialog(true, "");
                    Paypal_APICallSingleton.getInstance(activityContext).PostPaymentRequest(activityContext, accessToken, totalAmount, cartResponse.getStoreId(), action);
                }
                if (o instanceof PaypalPaymentObserver) {
                    PaypalPaymentResponse paymentResponse = (PaypalPaymentResponse) arg;
                    Transaction transaction = paymentResponse.getTransactions().get(0);
                    transaction.getTranRefId();
                    // The approval page is taken from the link at index 1 of the reply and
                    // trimmed.
                    redirect_url = paymentResponse.getLinks().get(1).getHref().trim();
                    Log.d("redirect_URL:", "" + redirect_url);
                    toolbar.setVisibility(View.VISIBLE);
                    tvTootlbarTittle.setText(R.string.payment);
                    btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                    layoutPaymentProcessing.setVisibility(View.GONE);
                    webViewLayout.setVisibility(View.VISIBLE);
                    webview.loadUrl(redirect_url);
                    // Force links and redirects to open in the WebView instead of in a browser
                    webview.setWebViewClient(new WebViewClient() {

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                            Log.d("WebView", "your current url when webpage loading.." + url);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            Log.d("WebView", "your current url when webpage loading.. finish" + url);
                            super.onPageFinished(view, url);
                            Utility.showORHideDialog(false, "");
                        }


                        @Override
                        public void onLoadResource(WebView view, String url) {
                            super.onLoadResource(view, url);
                        }


                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Each URL's query is inspected. A URL with paymentId, token and
                            // PayerID stores them; a URL containing OnCancel closes the page;
                            // SuccessResult takes aid and places the order. A URL without a query
                            // is ignored.
                            Uri uri = Uri.parse(url);

                            String query = uri.getQuery();
                            if (query != null) {
                                if (query.contains("paymentId") && query.contains("token") && query.contains("PayerID")) {
                                    paymentID = uri.getQueryParameter("paymentId");
                                    payment_token = uri.getQueryParameter("token");
                                    payerID = uri.getQueryParameter("PayerID");
                                } else if (url.contains("OnCancel")) {
                                    webViewLayout.setVisibility(View.GONE);
                                    toolbar.setVisibility(View.VISIBLE);
                                    tvTootlbarTittle.setText(R.string.order_summary);
                                } else if (url.contains("SuccessResult")) {
                                    aid = uri.getQueryParameter("aid");
                                    webViewLayout.setVisibility(View.GONE);
                                    layoutPaymentProcessing.setVisibility(View.VISIBLE);
                                    insertOrder();
                                }
                            }
                            // Returning the default result lets the WebView load every URL itself,
                            // including the success and cancel pages.
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                    });


                }
                if (o instanceof ErrorObserver_Paypal) {
                    // A PayPal error re-enables checkout and shows the message sent with the
                    // notification.
                    btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                    layoutPaymentProcessing.setVisibility(View.GONE);
                    Utility.showORHideDialog(false, "");
                    showMessageInfoDialogue((String) arg);
                }
                if (o instanceof PaypalCompletePaymentObserver) {
                    // Only unsubscribes; the completion reply is not used otherwise.
                    PaypalCompletePaymentObserver.getSharedInstance().deleteObserver(ActivityCartDetail.this);
                }
                if (o instanceof AuthorizeProfileObserver) {
                    AuthorizeProfileObserver.getSharedInstance().deleteObserver(ActivityCartDetail.this);
                    payAtStoreLayout.setVisibility(View.GONE);
                    authorizeProfileResponse = (AuthorizeProfileResponse) arg;
                    if (authorizeProfileResponse.getMessages().getResultCode().equalsIgnoreCase("Ok")) {
                        if (authorizeProfileResponse.getProfile().getPaymentProfiles().size() > 0) {
                            // selectedCardId re-marks the card chosen before the update as default
                            // after the reload, and every other card as not default. With no
                            // remembered id, the gateway's own default flags stay.
                            if (!TextUtils.isEmpty(selectedCardId)) {
                                for (int x = 0; x < authorizeProfileResponse.getProfile().getPaymentProfiles().size(); x++) {
                                    if (selectedCardId.equalsIgnoreCase(authorizeProfileResponse.getProfile().getPaymentProfiles().get(x).getCustomerPaymentProfileId())) {
                                        authorizeProfileResponse.getProfile().getPaymentProfiles().get(x).setDefaultPaymentProfile(true);
                                    } else {
                                        authorizeProfileResponse.getProfile().getPaymentProfiles().get(x).setDefaultPaymentProfile(false);

                                    }

                                }
                            }


                            selectPaymentAdapter = new SelectPaymentAdapter(activityContext, authorizeProfileResponse.getProfile().getPaymentProfiles(), ActivityCartDetail.this);
                            paymentsRecylerVIew.setAdapter(selectPaymentAdapter);
                            paymentsRecylerVIew.setVisibility(View.VISIBLE);
                            tvAddChangePayment.setText(getString(R.string.changepayment));
                        } else {
                            paymentsRecylerVIew.setVisibility(View.GONE);
                            tvAddChangePayment.setText(getString(R.string.addpayment));

                        }

                        if (IsToScrollDown) {
                            scrollDownToCheckout();
                            IsToScrollDown = false;
                        }

                        Utility.showORHideDialog(false, "");
                    } else {
                        Utility.showORHideDialog(false, "");
                        // A result code other than "Ok" shows the first message text and leaves
                        // the card list as it was.
                        showMessageInfoDialogue(authorizeProfileResponse.getMessages().getMessage().get(0).getText() + "");
                    }
                }
                if (o instanceof AuthorizePaymentTransactionObserver) {
                    authorizeChargeTransactionResponse = (AuthorizeChargeTransactionResponse) arg;
                    // Success needs both a response code of "1" and a result code of "Ok"; only
                    // then is the order inserted.
                    if (authorizeChargeTransactionResponse.getTransactionResponse().getResponseCode().equalsIgnoreCase("1") && authorizeChargeTransactionResponse.getMessages().getResultCode().equalsIgnoreCase("Ok")) {
                        insertOrder();
                    } else {
                        Utility.showORHideDialog(false, "");
                        try {
                            // Error text priority: the first transaction error, then the first
                            // message, then auth_default_err_msg. Any exception while reading
                            // falls back to the default.
                            if (authorizeChargeTransactionResponse.getTransactionResponse().getErrors() != null && authorizeChargeTransactionResponse.getTransactionResponse().getErrors().size() > 0 && !authorizeChargeTransactionResponse.getTransactionResponse().getErrors().get(0).getErrorText().equalsIgnoreCase("")) {
                                showMessageInfoDialogue(authorizeChargeTransactionResponse.getTransactionResponse().getErrors().get(0).getErrorText() + "");

                            } else if (!TextUtils.isEmpty(authorizeChargeTransactionResponse.getMessages().getMessage().get(0).getText())) {
                                showMessageInfoDialogue(authorizeChargeTransactionResponse.getMessages().getMessage().get(0).getText() + "");
                            } else {
                                showMessageInfoDialogue(getString(R.string.auth_default_err_msg) + "");
                            }
                        } catch (Exception ex) {
                            showMessageInfoDialogue(getString(R.string.auth_default_err_msg) + "");
                        }
                        btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                        layoutPaymentProcessing.setVisibility(View.GONE);
                    }
                }
                if (o instanceof AppReviewObserver) {
                    Log.v("robin", "App review Done");

                }
                if (o instanceof VantivAccountsListObserver) {
                    // Only drawn when the cart is on payment type 7, so a reply that arrives after
                    // switching type is ignored.
                    if (cartResponse.getPaymentTypeId() == 7) {
                        tvSelectedPaymentType.setVisibility(View.GONE);
                        Log.e("Payment",
                                "tvSelectedPaymentType.setVisibility(View.VISIBLE);\n");
                        vantivGetCardsResponse = (VantivGetCardsResponse) arg;
                        if (vantivGetCardsResponse.getExpressResponseCode() != null && vantivGetCardsResponse.getExpressResponseCode().equalsIgnoreCase("0")) {
                            cardsList = vantivGetCardsResponse.getVantivCardList();
                            // A remembered card id overwrites the payment user's profile id, which
                            // is then matched against each PaymentAccountID to mark the default
                            // card.
                            if (!TextUtils.isEmpty(selectedCardId)) {
                                vantivCredetials.setUserProfileId(selectedCardId);
                            }
                            if (cardsList.size() > 0) {

                                if (vantivCredetials != null) {
                                    for (int x = 0; x < cardsList.size(); x++) {
                                        if (vantivCredetials.getUserProfileId().equalsIgnoreCase(cardsList.get(x).getPaymentAccountID())) {
                                            cardsList.get(x).setDefaultCard(true);
                                        } else {
                                            cardsList.get(x).setDefaultCard(false);
                                        }

                                        // A card whose truncated number is sixteen asterisks
                                        // disables checkout and shows auth_default_err_msg.
                                        if (cardsList.get(x).getTruncatedCardNumber().equalsIgnoreCase("****************")) {
                                            disableCheckoutPaymentIntuctions();
                                            Utility.showToast(getString(R.string.auth_default_err_msg), ActivityCartDetail.this);
                                        }
                                    }
                                }


                                vantivPaymentMethodAdapter = new SelectVantivPaymentAdapter(activityContext, cardsList, ActivityCartDetail.this);
                                paymentsRecylerVIew.setAdapter(vantivPaymentMethodAdapter);
                                paymentsRecylerVIew.setVisibility(View.VISIBLE);
                                tvAddChangePayment.setText(getString(R.string.changepayment));
                            } else {
                                paymentsRecylerVIew.setVisibility(View.GONE);
                                tvAddChangePayment.setText(getString(R.string.addpayment));
                            }
                        } else {
                            paymentsRecylerVIew.setVisibility(View.GONE);
                            tvAddChangePayment.setText(getString(R.string.addpayment));
                        }
                        payAtStoreLayout.setVisibility(View.GONE);

                        if (IsToScrollDown) {
                            scrollDownToCheckout();
                            IsToScrollDown = false;
                        }

                        Utility.showORHideDialog(false, "");
                    }
                }
                if (o instanceof VantivDeleteAccountObserver) {
                    Utility.showORHideDialog(false, "");
                    VantivDeleteCardResponse vantivDeleteCardResponse = (VantivDeleteCardResponse) arg;

                    // The card list is requested again whatever the result. The success dialog's
                    // OK goes to onOkClicked.
                    APICallSingleton.getInstance(activityContext).callVantivAddedCards(activityContext);
                    if (vantivDeleteCardResponse.getExpressResponseCode().equalsIgnoreCase("0")) {
                        showSuccessDialogue(getString(R.string.carddeleted) + "");
                    } else {
                        showSuccessDialogue(getString(R.string.errordeletingcard) + "");
                    }
                }
                if (o instanceof VantivTransactionObserver) {
                    if (vantivCredetials != null) {
                        vantivTransactionResponse = (VantivTransactionResponse) arg;
                        // ExpressResponseCode "0" is treated as approved and the order is
                        // inserted; every other code re-enables checkout at the end.
                        if (vantivTransactionResponse.getExpressResponseCode().equalsIgnoreCase("0")) {
                            insertOrder();
                        } else {
                            // Code "007" with an AVS mismatch offers to delete the card; onDelete
                            // receives the answer.
                            if (vantivTransactionResponse.getExpressResponseCode().equalsIgnoreCase("007") && vantivTransactionResponse.isAVSMisMatch()) {
                                FragmentManager bfm = getSupportFragmentManager();
                                Bundle argsBundle = new Bundle();
                                argsBundle.putString("delete_title", vantivTransactionResponse.getAVSCheckTitle());
                                argsBundle.putString("delete_content", vantivTransactionResponse.getAVSCheckMessage());
                                argsBundle.putString("card_id", vantivTransactionResponse.getPaymentAccountID());
                                CartCardAvsDeleteDianloue deleteDialig = new CartCardAvsDeleteDianloue();
                                deleteDialig.setArguments(argsBundle);
                                deleteDialig.show(bfm, "fragment_edit_ratng");

                            } else if (!vantivTransactionResponse.getExpressResponseCode().equalsIgnoreCase("") && !vantivTransactionResponse.getExpressResponseCode().equalsIgnoreCase("1002") && !vantivTransactionResponse.getExpressResponseCode().equalsIgnoreCase("1001")) {
                                // Other codes, except "", "1001" and "1002", are explained from
                                // the card expiry in the XML reply. Expiry year 5 against current
                                // year 5 with expiry month 2 against current month 3 is declined
                                // as expired; code "20" shows issue_with_card.
                                int currentYear;
                                int currentMonth;
                                XmlToJson xmlToJson = new XmlToJson.Builder(vantivTransactionResponse.getTransactionResponse()).build();
                                Calendar calendar = Calendar.getInstance();
                                currentYear = calendar.get(Calendar.YEAR);
                                currentMonth = calendar.get(Calendar.MONTH) + 1;
                                try {
                                    JSONObject obj = new JSONObject(xmlToJson.toString());
                                    int expiryMonth = Integer.parseInt(obj.getJSONObject("CreditCardAuthorizationResponse")
                                            .getJSONObject("Response")
                                            .getJSONObject("Card")
                                            .getString("ExpirationMonth"));
                                    int expiryYear = Integer.parseInt(obj.getJSONObject("CreditCardAuthorizationResponse")
                                            .getJSONObject("Response")
                                            .getJSONObject("Card")
                                            .getString("ExpirationYear"));
                                    // Two-digit form of the current year, to compare with the card's expiry year
                                    String currentShortYearText = String.valueOf(currentYear).substring(2);
                                    // substring(2) drops the first two digits of the four-digit
                                    // year, so the comparison uses the same two-digit form as the
                                    // card.
                                    int currentShortYear = Integer.parseInt(currentShortYearText);
                                    if (expiryYear < currentShortYear) {
                                        showMessageInfoDialogue(getString(R.string.card_expired_delcine) + "");
                                    } else if (expiryYear == currentShortYear && expiryMonth < currentMonth) {
                                        showMessageInfoDialogue(getString(R.string.card_expired_delcine) + "");
                                    } else if (vantivTransactionResponse.getExpressResponseCode().equalsIgnoreCase("20")) {
                                        showMessageInfoDialogue(getString(R.string.issue_with_card) + "");
                                    } else {
                                        showMessageInfoDialogue(getString(R.string.txtdelcined_check_card) + "");
                                    }
                                    Log.e("casey", "respon vantiv:" + obj);
                                } catch (Exception ex) {
                                    showMessageInfoDialogue(getString(R.string.txtdelcined_check_card) + "");
                                }

                                Utility.showORHideDialog(false, "");
                            } else {
                                // The remaining codes reverse the authorization using the
                                // TransactionID from the XML reply and the same amount rule as the
                                // charge. A parse failure sends the reversal without an id.
                                showMessageInfoDialogue(getString(R.string.txndeclined) + "");

                                double transactionTotal;
                                if(cbUseStoreCredit.isChecked()){
                                    transactionTotal=cartResponse.getOrderTotalWithCredit();
                                }else{
                                    transactionTotal=cartResponse.getTotalValue();
                                }
                                VantivTransactionRequest vantivTransactionRequest = new VantivTransactionRequest();
                                vantivTransactionRequest.setPaymentAccountID(vantivSelectedCard.getPaymentAccountID());
                                vantivTransactionRequest.setTransactionAmount(transactionTotal);
                                XmlToJson xmlToJson = new XmlToJson.Builder(vantivTransactionResponse.getTransactionResponse()).build();
                                Log.e("casey", "string:" + xmlToJson.toFormattedString());
                                try {
                                    vantivTransactionRequest.setTransactionId(new JSONObject(xmlToJson.toString()).getJSONObject("CreditCardAuthorizationResponse").getJSONObject("Response").getJSONObject("Transaction").getString("TransactionID").toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                APICallSingleton.getInstance(activityContext).makeVantivReversal(activityContext, vantivTransactionRequest);
                            }
                            btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                            layoutPaymentProcessing.setVisibility(View.GONE);
                        }
                    }

                }


                if (o instanceof VantivReversalObserver) {
                    // Only a failed reversal is reported to the user.
                    VantivTransactionResponse vantivTransactionResponse = (VantivTransactionResponse) arg;
                    if (vantivTransactionResponse.getExpressResponseCode().equalsIgnoreCase("0")) {
                        Log.e("casey", "reverse success");
                    } else {
                        Utility.showToast("" + getString(R.string.amountreversalfailed), ActivityCartDetail.this);
                    }
                    Utility.showORHideDialog(false, "");
                }
                if (o instanceof SuggestedAddressListObserver) {
                    // Stores the list of suggested addresses for the selection dialog.
                    suggestesAddressResponse = (SuggestesAddressResponse) arg;
                    Utility.showORHideDialog(false, "");
                }
                if (o instanceof InsertOrderObserver) {
                    // Order reply: analytics run for every reply, but success needs a non-empty
                    // order number.
                    insertOrderResponse = (InsertOrderResponse) arg;
                    Utility.showORHideDialog(false, "");
                    layoutPaymentProcessing.setVisibility(View.GONE);
                    tvTootlbarTittle.setText(R.string.order_summary);
                    Double totalforga;
                    if (cbUseStoreCredit.isChecked()) {
                        totalforga = cartResponse.getOrderTotalWithCredit();
                    } else {
                        totalforga = cartResponse.getTotalValue();
                    }
                    // Product names are joined with commas, e.g. "A,B,C", for the Facebook
                    // checkout and purchase events.
                    String pronames = "";
                    for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
                        if (pronames.equalsIgnoreCase("")) {
                            pronames = cartResponse.getListCartItem().get(i).getProductName();
                        } else {
                            pronames = pronames + "," + cartResponse.getListCartItem().get(i).getProductName();
                        }
                    }
                    Utility.fbEventCheckout(ActivityCartDetail.this, pronames, totalforga, cartResponse.getListCartItem().size());
                    Utility.fbEventPurchased(ActivityCartDetail.this, pronames, totalforga, cartResponse.getListCartItem().size());
                    if (!TextUtils.isEmpty(insertOrderResponse.getOrderNo())) {

                        // The gift flag is global, so it is reset once the order exists.
                        AppConstants.ISGIFTCART = false;


                        FragmentManager bfm = getSupportFragmentManager();
                        Bundle argsBundle = new Bundle();
                        argsBundle.putString("item_id", String.valueOf(insertOrderResponse.getOrderNo()));

                        Bundle parameters = new Bundle();
                        parameters.putString(FirebaseAnalytics.Param.AFFILIATION, "Google Store");
                        parameters.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                        // The Firebase Analytics purchase event carries currency USD, the paid
                        // total and one bundle per item with SKU, name and price.
                        parameters.putDouble(FirebaseAnalytics.Param.VALUE, totalforga);
                        List<com.galnevel.impressions.Item>impLst=new ArrayList<>();
                        Bundle[] bundlesArray = new Bundle[cartResponse.getListCartItem().size()];
                        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
                            Bundle itemBundle = new Bundle();
                            itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, cartResponse.getListCartItem().get(i).getSKU());
                            itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, cartResponse.getListCartItem().get(i).getProductName());
                            itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, cartResponse.getListCartItem().get(i).getPrice());
                            bundlesArray[i] = itemBundle;

                            com.galnevel.impressions.Item item1 = new com.galnevel.impressions.Item();
                            item1.setItemID(cartResponse.getListCartItem().get(i).getPID());
                            item1.setItemProductId(cartResponse.getListCartItem().get(i).getProductId());
                            item1.setItemSKU(cartResponse.getListCartItem().get(i).getSKU());
                            item1.setItemName(cartResponse.getListCartItem().get(i).getProductName());
                            item1.setItemCategory(cartResponse.getListCartItem().get(i).getCategoryId() + "");
                            item1.setItemPrice(cartResponse.getListCartItem().get(i).getPrice());
                            item1.setItemBrand(cartResponse.getListCartItem().get(i).getBrandedBy());
                            item1.setItemUpc(cartResponse.getListCartItem().get(i).getUPC());
                            item1.setItemManufacturer(cartResponse.getListCartItem().get(i).getManufacturedBy());
                            item1.setItemSize(cartResponse.getListCartItem().get(i).getUnitSize());
                            item1.setItemOfferPrice(cartResponse.getListCartItem().get(i).getOfferPrice());
                            if (cartResponse.getListCartItem().get(i).getDealId() == 0) {
                                item1.setItemInDeal(false);
                            } else {
                                item1.setItemInDeal(true);
                            }
                            item1.setItemIsBottleLimit(cartResponse.getListCartItem().get(i).isBottleLimitAtRetail());
                            item1.setItemDealInventory(cartResponse.getListCartItem().get(i).getDealInventory());
                            item1.setItemCategory(cartResponse.getListCartItem().get(i).getCategory());
                            item1.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
                            item1.setItemCount(cartResponse.getListCartItem().get(i).getQuantity());
                            item1.setInventory(cartResponse.getListCartItem().get(i).getInventory());
                            item1.setItemReviewsCount(cartResponse.getListCartItem().get(i).getRatingCount());
                            item1.setItemReviewAverage(cartResponse.getListCartItem().get(i).getRatingAverage());
                            impLst.add(item1);
                        }
                        logCartEvent(impLst,"Purchase",""+totalforga,insertOrderResponse.getOrderNo());


                        parameters.putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundlesArray);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, parameters);


                        Bundle args = new Bundle();
                        args.putString("order_id", insertOrderResponse.getOrderNo());
                        args.putString("success_info", insertOrderResponse.getSuccessMessage());

                        // The success dialog cannot be cancelled; its OK arrives in
                        // onOrderSuccessOkClciked.
                        OrderSuccessDialogue editNameDialogFragment = new OrderSuccessDialogue();
                        editNameDialogFragment.setArguments(args);
                        editNameDialogFragment.setCancelable(false);
                        editNameDialogFragment.show(bfm, "fragment_edit_ratng");
                    } else {
                        showMessageInfoDialogue(getString(R.string.orderfailed) + "");
                    }
                }
                if (o instanceof ErrorObserver) {
                    Utility.showORHideDialog(false, "");
                }
                if (o instanceof PaymentErrorObserver) {
                    Utility.showORHideDialog(false, "");
                    btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                    layoutPaymentProcessing.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Validates the cart's order type against the store flags and picks a fallback, highlighting
     * the tile it lands on. A type the store does not offer becomes 0 on both ordertypeId and the
     * cart. Fallback prefers pickup when offered with another type and delivery over shipping.
     * With a single offered type, no pair matches and ordertypeId stays 0.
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

            // A valid type highlights its tile. Pickup uses the curbside tile when the cart is
            // marked curbside.
            if(ordertypeId >0){
                if(ordertypeId ==1){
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

        // The custom highlight is set first. The amount shows as "$" plus the float text, so 5
        // shows "$5.0". The new tip is then sent to the server.
        tipChangeSection(4);
        tvTipCustom.setText("$"+tipAmount);
        tipAmountFromServer=tipAmount;
        tvTipCustom.setContentDescription("Tip "+tvTipCustom.getText().toString());
        callCartUpdateApi(couponCodeFromServer,tipAmountFromServer,addressIdFromServer,cartResponse.getDoPDate(),cartResponse.getDoPTimeSlot(),cartResponse.getCustomerDeliveryProvider(),false);

    }




    /*This function is used to decrypt the vantiv credentials and convert into normal format
     * */

    private PaymentItem getVantivCredentials() {

        // Copies the six credentials from the cart's payment user. Those getters declare the
        // crypto exceptions caught here; if one throws, the partly filled item is still returned.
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
        // Tapping a charge opens the custom tip dialog; the position is not used.
        showTipsFragment();
    }

    @Override
    public void onOrderSuccessOkClciked(boolean isOkClicked) {
        // The placed cart is cleared from the home data before leaving this screen.
        RealmUitlity.updateCartCountValueInHome(0);
        RealmUitlity.updateCartIdInHome(0);
        RealmUitlity.removeCartCountAfterOrderPlaced();
        // The review prompt appears only when the order reply asks for it; otherwise the user goes
        // home.
        if (insertOrderResponse.getShowAppReview()) {
            openAppReviewPopup();

        } else {
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());

        }

    }


    private void openAppReviewPopup() {


        // Inflates review_popup against the content view; the dialog cannot be cancelled, so one
        // of its three texts must be tapped.
        ViewGroup viewGroup = findViewById(android.R.id.content);

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.review_popup, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        builder.setCancelable(false);
        builder.setView(dialogView);

        TextView notnow_tv = dialogView.findViewById(R.id.notnow_tv);
        TextView rate_tv = dialogView.findViewById(R.id.rate_tv);
        TextView never_tv = dialogView.findViewById(R.id.never_tv);

        TextView reviewText = dialogView.findViewById(R.id.review_text);
        Utility.setFont(activityContext, reviewText, null, AppConstants.AppFont_Gotham_Rounded);


        final AlertDialog alertDialog = builder.create();

        alertDialog.show();


        rate_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the market: URI for this package with request code 10, whose result sends
                // the user home; a missing store app only shows a toast. The review is recorded as
                // "true".
                Uri uri = Uri.parse("market://details?id=" + activityContext.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);


                try {
                    startActivityForResult(goToMarket, 10);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activityContext, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
                }

                AppReviewRequest appReviewRequest = new AppReviewRequest();
                appReviewRequest.setIsAppReviewed("true");
                appReviewRequest.setOrderId(insertOrderResponse.getOrderId() + "");

                Utility.showORHideDialog(true, "");

                APICallSingleton.getInstance(activityContext).makeAppReview(activityContext, appReviewRequest);


                alertDialog.dismiss();


            }
        });


        notnow_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // "Not now" records the review as "false" and goes home.
                AppReviewRequest appReviewRequest = new AppReviewRequest();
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

                // "Never" records the review as "true", like rating, and goes home.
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

    /**
     * Public message dialog, used for payment and order errors.
     */
    public void showMessageInfoDialogue(String message) {
        Utility.showMessageInfoDialogue(message, getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        // Ignored while payment is processing; an open payment page closes before the screen
        // itself.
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
     * Dims and disables checkout, payment selection, notes and the gift box. Removing the click
     * listeners is what actually blocks them; the alpha only shows it.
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

    /**
     * Reverses disableCheckoutPaymentIntuctions. Because it reattaches the checkout listener, any
     * bindData call can make the button active again.
     */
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
     * Dims the slot area and disables both spinners, so no slot change can send an update.
     */
    private void disableSlots() {
        layoutSlots.setAlpha(.5f);
        tvScheduleDelivery.setAlpha(.5f);
        spinnerTimeSlots.setEnabled(false);
        spinnerDateSlots.setEnabled(false);
    }

    /**
     * Reverses disableSlots.
     */
    private void enableSlots() {

        layoutSlots.setAlpha(1.0f);
         tvScheduleDelivery.setAlpha(1.0f);
        spinnerTimeSlots.setEnabled(true);
        spinnerDateSlots.setEnabled(true);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onCardClickListener(int position) {
    }

    /**
     * Success dialog under the shared tag; its OK arrives in onOkClicked.
     */
    private void showSuccessDialogue(String message) {
        FragmentManager fm = getSupportFragmentManager();
        Bundle args = new Bundle();
        args.putString("success_info", message);
        SuccessDialogue editNameDialogFragment = new SuccessDialogue();
        editNameDialogFragment.setArguments(args);
        editNameDialogFragment.setCancelable(false);
        editNameDialogFragment.show(fm, "fragment_edit_ratng");
    }

    @Override
    public void onDelete(boolean isDelete, String cardId) {
        // Deletes the card named by the AVS dialog only when the user confirms.
        if (isDelete) {
            APICallSingleton.getInstance(activityContext).deleteVantivCard(activityContext, cardId);
        }
    }

    @Override
    public void onOkClicked(boolean isOkClicked) {
        // After the success dialog, the payment method screen opens when the card list reply had
        // code "101" or held no cards, so the user can add one.
        if (vantivGetCardsResponse.getExpressResponseCode().equalsIgnoreCase("101") || cardsList.size() == 0) {
            Intent intent = new Intent(this, PaymentMethodActivity.class);
            intent.putExtra("from_cart_checkout", true);
            intent.putExtra("order_type",ordertypeId);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void shippingAddressSelection(int position) {

        // Only Address1 comes from the chosen suggestion, defaulting to "" when it is empty; every
        // other field comes from the current address. The update then follows the same path as the
        // confirm button.
        String address1 = "";
        if (!TextUtils.isEmpty(suggestesAddressResponse.getListAddress().get(position).getAddress1())) {
            address1 = suggestesAddressResponse.getListAddress().get(position).getAddress1();
        }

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
        addressRequest.setContactNo(Utility.removeNumberFormation(cartResponse.getAddress().getContactNo()));
        addressRequest.setIsProfileUpdate(false);
        try {
            addressRequest.setCountry(RealmUitlity.getSavedStoreHomeResponse().getCountry());
        } catch (Exception e) {
            addressRequest.setCountry("UnitedStates");
        }
        addressRequest.setAddressId(cartResponse.getAddress().getAddressId());
        addressRequest.setAppId(APICallSingleton.APP_ID);
        addressRequest.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        addressRequest.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        addressRequest.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        addressRequest.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        addressRequest.setDeviceType("A");
        Utility.showORHideDialog(true, "");

        APICallSingleton.getInstance(activityContext).makeAddressUpdateDeleteInsertRequest(activityContext, AddressEditActivity.ADDRESS_UPDATE_URL, addressRequest);

    }

    /**
     * Sends one tracking event for the checkout page. cartTotalValue is text, and orderId is null
     * except for "Purchase".
     */
    private void logCartEvent(List<com.galnevel.impressions.Item> itemList, String eventName,String cartTotalValue,String orderId)
    {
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
