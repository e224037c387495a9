package com.galnevel.clocktower.Cart;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnevel.clocktower.APIManager.APICallSingleton;
import com.galnevel.clocktower.AuthorizeApiManager.AuthorizeAPICallSingleton;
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
import com.galnevel.clocktower.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.clocktower.Pojo.Request.Login.LoginRequest;
import com.galnevel.clocktower.Pojo.Request.Vantiv.VantivTransactionRequest;
import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.AuthorizeChargeTransactionResponse;
import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.AuthorizeProfileResponse;
import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.CredentialModel;
import com.galnevel.clocktower.Pojo.Response.Cart.CartPaymentItemUser;
import com.galnevel.clocktower.Pojo.Response.Cart.CartResponse;
import com.galnevel.clocktower.Pojo.Response.Cart.InsertOrderResponse;
import com.galnevel.clocktower.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.clocktower.Pojo.Response.Paypal.GetTokenResponse;
import com.galnevel.clocktower.Pojo.Response.Paypal.PaypalPaymentResponse;
import com.galnevel.clocktower.Pojo.Response.Paypal.Transaction;
import com.galnevel.clocktower.Pojo.Response.Profile.AddressResponse;
import com.galnevel.clocktower.Pojo.Response.VantivApi.VantivCardList;
import com.galnevel.clocktower.Pojo.Response.VantivApi.VantivDeleteCardResponse;
import com.galnevel.clocktower.Pojo.Response.VantivApi.VantivGetCardsResponse;
import com.galnevel.clocktower.Pojo.Response.VantivApi.VantivTransactionResponse;
import com.galnevel.clocktower.R;
import com.galnevel.clocktower.Utility.AppConstants;
import com.galnevel.clocktower.Utility.GetApi;
import com.galnevel.clocktower.Utility.SuccessDialogue;
import com.galnevel.clocktower.Utility.Utility;
import com.google.firebase.analytics.FirebaseAnalytics;

import fr.arnaudguyon.xmltojsonlib.XmlToJson;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCartDetail extends AppCompatActivity implements
        View.OnClickListener,
        Observer,
        DialogueTips.TipsSelectedListner,
        CartChargesListner,
        SelectPaymentAdapter.ListAdapterListener,
        OrderSuccessDialogue.OrderSuccessOkListner,
        SelectVantivPaymentAdapter.ListAdapterListener,
        CartCardAvsDeleteDianloue.DeleteListner,
        SuccessDialogue.SuccessOkListner,
        ShippingAddressChangeDialogue.ShippingAddressSelection {

    private Context activityContext;
    AuthorizeChargeTransactionResponse authorizeChargeTransactionResponse;
    AuthorizeProfileResponse authorizeProfileResponse;
    @BindView(R.id.btn_checkout)
    Button btnCheckOut;
    List<VantivCardList> cardsList;
    CartResponse cartResponse;
    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;
    String couponCodeFromServer;
    CredentialModel credentialModel;
    InsertOrderResponse insertOrderResponse;
    private boolean isCartOrderTypeUpdated;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;
    private FirebaseAnalytics mFirebaseAnalytics;
    int ordertypeId;
    @BindView(R.id.pay_at_store_layout)
    RelativeLayout payAtStoreLayout;
    String payerID;
    String paymentID;
    String payment_token;
    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;
    @BindView(R.id.rl_auth_total_extra)
    RelativeLayout rl_auth_total_extra;
    SelectPaymentAdapter selectPaymentAdapter;
    String selectedCardId;
    LoginRequest storecreditutilizeResponse;
    SuggestesAddressResponse suggestesAddressResponse;
    float tipAmountFromServer;
    @BindView(R.id.toolabr)
    Toolbar toolbar;
    @BindView(R.id.tv_add_change_payments)
    TextView tvAddChangePayment;
    @BindView(R.id.tv_selected_payment_type)
    TextView tvSelectedPaymentType;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
    @BindView(R.id.tv_auth_extra_remark)
    TextView tv_auth_extra_remark;
    @BindView(R.id.tv_auth_extra_total_amt)
    TextView tv_auth_extra_total_amt;
    @BindView(R.id.tv_auth_extra_total_text)
    TextView tv_auth_extra_total_text;
    private CartPaymentItemUser vantivCredetials;
    VantivGetCardsResponse vantivGetCardsResponse;
    SelectVantivPaymentAdapter vantivPaymentMethodAdapter;
    VantivCardList vantivSelectedCard;
    VantivTransactionResponse vantivTransactionResponse;
    @BindView(R.id.layout_web)
    LinearLayout webViewLayout;
    @BindView(R.id.webview)
    WebView webview;
    String redirect_url = "";
    String accessToken = "";
    String aid = "";
    long startingTime = System.currentTimeMillis();
    boolean IsToScrollDown = false;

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
                if (o instanceof CartDetailObserver || o instanceof CartUpdateObserver) {
                    cartResponse = (CartResponse) arg;
                    Log.e("Payment","selectPaymentAdapter null");
                    selectPaymentAdapter = null;
                    Log.e("Payment","CartDetailObserver");
                    startingTime = System.currentTimeMillis();
                    if (cartResponse.getListCartItem() != null && cartResponse.getListCartItem().size() > 0) {
                        int orderType_From_Intent = getIntent().getIntExtra("order_type", 0);
                        if (orderType_From_Intent != 0)
                            ordertypeId = orderType_From_Intent;
                        else {
                            orderType_From_Intent = cartResponse.getOrderTypeId();
                            ordertypeSetting();
                        }
                        if (orderType_From_Intent == 0 && cartResponse.getOrderTypeId() == 0)
                            orderType_From_Intent = ordertypeSetting();
                        if (cartResponse.getOrderTypeId() != orderType_From_Intent) {
                            cartResponse.setOrderTypeId(ordertypeId);
                            if (getIntent().getExtras().containsKey("payment_type")) {
                                cartResponse.setPaymentTypeId(getIntent().getExtras().getInt("payment_type"));
                                for (int i = 0; i < cartResponse.getListCharge().size(); i++) {
                                    if (cartResponse.getListCharge().get(i).getChargeId() == 7) {
                                        cartResponse.setTipForDriver(cartResponse.getListCharge().get(i).getChargeAmount());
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
                            if (o instanceof CartDetailObserver) {
                                bindData(cartResponse, "", "CheckOut");
                            } else {
                                bindData(cartResponse, "", "CheckOutUpdate");
                            }
                            Log.e("Payment","binddata");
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
                                tvAddChangePayment.setText(getString(R.string.addpayment) + "");
                                payAtStoreLayout.setVisibility(View.GONE);
                                rl_auth_total_extra.setVisibility(View.GONE);
                                tv_auth_extra_remark.setVisibility(View.GONE);

                            } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 6) {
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
                            Uri Name = Uri.parse(url);

                            String parm = Name.getQuery();
                            if (parm != null) {
                                if (parm.contains("paymentId") && parm.contains("token") && parm.contains("PayerID")) {
                                    paymentID = Name.getQueryParameter("paymentId");
                                    payment_token = Name.getQueryParameter("token");
                                    payerID = Name.getQueryParameter("PayerID");
                                } else if (url.contains("OnCancel")) {
                                    webViewLayout.setVisibility(View.GONE);
                                    toolbar.setVisibility(View.VISIBLE);
                                    tvTootlbarTittle.setText(R.string.order_summary);
                                } else if (url.contains("SuccessResult")) {
                                    aid = Name.getQueryParameter("aid");
                                    webViewLayout.setVisibility(View.GONE);
                                    layoutPaymentProcessing.setVisibility(View.VISIBLE);
                                    insertOrder();
                                }
                            }
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                    });


                }
                if (o instanceof ErrorObserver_Paypal) {
                    btnCheckOut.setOnClickListener(ActivityCartDetail.this);
                    layoutPaymentProcessing.setVisibility(View.GONE);
                    Utility.showORHideDialog(false, "");
                    showMessageInfoDialogue((String) arg);
                }
                if (o instanceof PaypalCompletePaymentObserver) {
                    PaypalCompletePaymentObserver.getSharedInstance().deleteObserver(ActivityCartDetail.this);
                }
                if (o instanceof AuthorizeProfileObserver) {
                    AuthorizeProfileObserver.getSharedInstance().deleteObserver(ActivityCartDetail.this);
                    payAtStoreLayout.setVisibility(View.GONE);
                    authorizeProfileResponse = (AuthorizeProfileResponse) arg;
                    if (authorizeProfileResponse.getMessages().getResultCode().equalsIgnoreCase("Ok")) {
                        if (authorizeProfileResponse.getProfile().getPaymentProfiles().size() > 0) {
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
                    }
                }
                if (o instanceof AuthorizePaymentTransactionObserver) {
                    authorizeChargeTransactionResponse = (AuthorizeChargeTransactionResponse) arg;
                    if (authorizeChargeTransactionResponse.getTransactionResponse().getResponseCode().equalsIgnoreCase("1") && authorizeChargeTransactionResponse.getMessages().getResultCode().equalsIgnoreCase("Ok")) {
                        insertOrder();
                    } else {
                        Utility.showORHideDialog(false, "");
                        try {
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
                    AppReviewRequest appReviewRequest = (AppReviewRequest) arg;

                    Log.v("robin", "App review Done");

                }
                if (o instanceof VantivAccountsListObserver) {
                    if (cartResponse.getPaymentTypeId() == 7) {
                        tvSelectedPaymentType.setVisibility(View.GONE);
                        Log.e("Payment",
                                "tvSelectedPaymentType.setVisibility(View.VISIBLE);\n");
                        vantivGetCardsResponse = (VantivGetCardsResponse) arg;
                        if (vantivGetCardsResponse.getExpressResponseCode() != null && vantivGetCardsResponse.getExpressResponseCode().equalsIgnoreCase("0")) {
                            cardsList = vantivGetCardsResponse.getVantivCardList();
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
                        if (vantivTransactionResponse.getExpressResponseCode().equalsIgnoreCase("0")) {
                            insertOrder();
                        } else {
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
                                    String first2CharactersToRemove = String.valueOf(currentYear).substring(2);
                                    int Yearone = Integer.parseInt(first2CharactersToRemove);
                                    if (expiryYear < Yearone) {
                                        showMessageInfoDialogue(getString(R.string.card_expired_delcine) + "");
                                    } else if (expiryYear == Yearone && expiryMonth <= currentMonth) {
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
                                showMessageInfoDialogue(getString(R.string.txndeclined) + "");

                                new DecimalFormat("#.00");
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
                    VantivTransactionResponse vantivTransactionResponse = (VantivTransactionResponse) arg;
                    if (vantivTransactionResponse.getExpressResponseCode().equalsIgnoreCase("0")) {
                        Log.e("casey", "reverse success");
                    } else {
                        Utility.showToast("" + getString(R.string.amountreversalfailed), ActivityCartDetail.this);
                    }
                    Utility.showORHideDialog(false, "");
                }
                if (o instanceof SuggestedAddressListObserver) {
                    suggestesAddressResponse = (SuggestesAddressResponse) arg;
                    Utility.showORHideDialog(false, "");
                }
                if (o instanceof InsertOrderObserver) {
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

                        AppConstants.ISGIFTCART = false;


                        FragmentManager bfm = getSupportFragmentManager();
                        Bundle argsBundle = new Bundle();
                        argsBundle.putString("item_id", String.valueOf(insertOrderResponse.getOrderNo()));

                        Bundle parameters = new Bundle();
                        parameters.putString(FirebaseAnalytics.Param.AFFILIATION, "Google Store");
                        parameters.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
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
}
