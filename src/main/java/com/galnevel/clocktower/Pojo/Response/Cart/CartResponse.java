/*
 * Snapshot of a shopping cart: its address, items, charges, discounts, time slots, shipping
 * services, tip options, payment and pickup details, and totals. Each total comes as a number plus
 * a preformatted display string, and the class does no arithmetic, so the two forms agree only if
 * both were set together. Some fields can be changed here, such as addressId, the delivery slot,
 * tip, payment type and pickup details. A few, like fromCheckOut and toCallDSP, can only be
 * written, and the rest can only be read. Java serialization succeeds only if every non-null
 * nested object and list is serializable too.
 */
package com.galnevel.clocktower.Pojo.Response.Cart;

import com.galnevel.clocktower.Pojo.Response.Profile.ListAddress;
import java.io.Serializable;
import java.util.List;

public class CartResponse implements Serializable {
    /**
     * Only a getter exists, so the full address cannot be replaced here. Changing the choice means
     * setting addressId, and this class does not link addressId back to address.
     */
    private ListAddress address;
    private int addressId;
    /**
     * Null when no delivery solution is present. The isDeliverySolution flag is stored separately
     * and is not derived from this field, so check each on its own.
     */
    private CartDeliverySolution cartDeliverySolution;
    private int cartId;
    /**
     * This and cartTotalQuan are stored ints, not computed from listCartItem, so an empty or null
     * item list does not reset them to 0.
     */
    private int cartItemCount;
    private CartPaymentItemUser cartPaymentItemUser;
    private CartSomeOnePickUp cartSomeOnePickUp;
    private int cartTotalQuan;
    /**
     * couponCode can be set while couponRemark can only be read, so setting a new code leaves the
     * old remark in place.
     */
    private String couponCode;
    private String couponRemark;
    private String customerDeliveryProvider;
    private String deliveryInstruction;
    private String deliverySolutionEstimateId;
    /**
     * The date and slot are plain strings with setters, and the UTC start and end below can only
     * be written. Nothing here parses or converts between them, so their formats are whatever was
     * stored.
     */
    private String doPDate;
    private String doPTimeSlot;
    private String dopUtcStartDate;
    private String dopUtcEndDate;
    /**
     * Read through getIsStoreReward, which under JavaBeans naming exposes a property called
     * isStoreReward, matching this field.
     */
    private boolean isStoreReward;
    /**
     * The list getters return the stored lists themselves, so adding to or removing from a
     * returned list changes this cart. Each list is null when never set, and only listCartItem and
     * listShippingService can be replaced.
     */
    private List<Item> listCartItem;
    private List<Charge> listCharge;
    private List<Discount> listDiscount;
    /**
     * Both slot lists use the ListDoPTimeSlot type; nothing in this class selects between them.
     */
    private List<ListDoPTimeSlot> listDoPTimeSlot;
    private List<ListDoPTimeSlot> listFedexDopTimeSlot;
    private List<ListShippingService> listShippingService;
    private List<ListAddress> listSuggestedAddress;
    private List<ListTipForDriver> listTipForDriver;
    /**
     * The reward credit is kept as a string, not a number, beside its separate display string.
     */
    private String orderRewardCredit;
    private String orderRewardCreditDisplay;
    /**
     * Each of these three totals is a double with a matching display string, and their setters are
     * independent. For example, setOrderTotalWithCredit(25.0) leaves orderTotalWithCreditDisplay
     * at its old text until it is set too.
     */
    private double orderTotalWithAuthNetExtraAmount;
    private String orderTotalWithAuthNetExtraAmountDisplay;
    private double orderTotalWithCredit;
    private String orderTotalWithCreditDisplay;
    private double orderTotalWithRewardAndAuthNetExtraAmount;
    private String orderTotalWithRewardAndAuthNetExtraAmountDisplay;
    private int orderTypeId;
    private int paymentTypeId;
    private ProfileInCart profileInCart;
    private String remark;
    private int storeId;
    /**
     * subTotal and tipForDriver are floats, unlike the double totals, and widening a float exposes
     * its rounding: 19.99f read as a double is 19.989999771118164.
     */
    private float subTotal;
    private String subTotalDisplay;
    private int suggestedAddressCount;
    private float tipForDriver;
    private double totalCharges;
    private String totalChargesDisplay;
    private String totalSavingsDisplay;
    /**
     * totalValue and totalValueDisplay can both be set, while totalCharges and its display string
     * can only be read.
     */
    private double totalValue;
    private String totalValueDisplay;
    private int userId;
    private boolean curbSidePickUp;
    private boolean deliverySolution;
    /**
     * issuggestedAddress, suggestedAddressCount and listSuggestedAddress are stored independently
     * and are all read-only, so the count is not taken from the list size.
     */
    private boolean issuggestedAddress;
    private boolean someOneElsePickup;
    private boolean storeCreditUtilize;
    /**
     * fromCheckOut, toCallDSP, shippingServiceCode and isCheckOutCalculate have setters and no
     * getters, so they can be written but not read back through this class.
     */
    private boolean fromCheckOut;
    private boolean toCallDSP;
    private String shippingServiceCode;
    /**
     * This is a String rather than a boolean, despite the is prefix; its setter
     * setIsCheckOutCalculate gives a property named isCheckOutCalculate.
     */
    private String isCheckOutCalculate;

    public ListAddress getAddress() {
        return address;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public CartDeliverySolution getCartDeliverySolution() {
        return cartDeliverySolution;
    }

    public void setCartDeliverySolution(CartDeliverySolution cartDeliverySolution) {
        this.cartDeliverySolution = cartDeliverySolution;
    }

    public int getCartId() {
        return cartId;
    }

    public int getCartItemCount() {
        return cartItemCount;
    }

    /**
     * Read-only payment setup. The paymentTypeId field of this cart is a separate settable int and
     * is not copied into this object.
     */
    public CartPaymentItemUser getCartPaymentItemUser() {
        return cartPaymentItemUser;
    }

    public CartSomeOnePickUp getCartSomeOnePickUp() {
        return cartSomeOnePickUp;
    }

    public void setCartSomeOnePickUp(CartSomeOnePickUp cartSomeOnePickUp) {
        this.cartSomeOnePickUp = cartSomeOnePickUp;
    }

    public int getCartTotalQuan() {
        return cartTotalQuan;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponRemark() {
        return couponRemark;
    }

    public String getCustomerDeliveryProvider() {
        return customerDeliveryProvider;
    }

    public void setCustomerDeliveryProvider(String customerDeliveryProvider) {
        this.customerDeliveryProvider = customerDeliveryProvider;
    }

    public String getDeliveryInstruction() {
        return deliveryInstruction;
    }

    public void setDeliveryInstruction(String deliveryInstruction) {
        this.deliveryInstruction = deliveryInstruction;
    }

    public String getDeliverySolutionEstimateId() {
        return deliverySolutionEstimateId;
    }

    public String getDoPDate() {
        return doPDate;
    }

    public void setDoPDate(String doPDate) {
        this.doPDate = doPDate;
    }

    public String getDoPTimeSlot() {
        return doPTimeSlot;
    }

    public void setDoPTimeSlot(String doPTimeSlot) {
        this.doPTimeSlot = doPTimeSlot;
    }

    public void setDopUtcStartDate(String dopUtcStartDate) {
        this.dopUtcStartDate = dopUtcStartDate;
    }

    public void setDopUtcEndDate(String dopUtcEndDate) {
        this.dopUtcEndDate = dopUtcEndDate;
    }

    public boolean getIsStoreReward() {
        return isStoreReward;
    }

    public List<Item> getListCartItem() {
        return listCartItem;
    }

    public void setListCartItem(List<Item> listCartItem) {
        this.listCartItem = listCartItem;
    }

    public List<Charge> getListCharge() {
        return listCharge;
    }

    public List<Discount> getListDiscount() {
        return listDiscount;
    }

    public List<ListDoPTimeSlot> getListDoPTimeSlot() {
        return listDoPTimeSlot;
    }

    public List<ListDoPTimeSlot> getListFedexDopTimeSlot() {
        return listFedexDopTimeSlot;
    }

    public List<ListShippingService> getListShippingService() {
        return listShippingService;
    }

    public void setListShippingService(List<ListShippingService> listShippingService) {
        this.listShippingService = listShippingService;
    }

    public List<ListAddress> getListSuggestedAddress() {
        return listSuggestedAddress;
    }

    public List<ListTipForDriver> getListTipForDriver() {
        return listTipForDriver;
    }

    public String getOrderRewardCredit() {
        return orderRewardCredit;
    }

    public String getOrderRewardCreditDisplay() {
        return orderRewardCreditDisplay;
    }

    public double getOrderTotalWithAuthNetExtraAmount() {
        return orderTotalWithAuthNetExtraAmount;
    }

    public void setOrderTotalWithAuthNetExtraAmount(double orderTotalWithAuthNetExtraAmount) {
        this.orderTotalWithAuthNetExtraAmount = orderTotalWithAuthNetExtraAmount;
    }

    public String getOrderTotalWithAuthNetExtraAmountDisplay() {
        return orderTotalWithAuthNetExtraAmountDisplay;
    }

    public void setOrderTotalWithAuthNetExtraAmountDisplay(String orderTotalWithAuthNetExtraAmountDisplay) {
        this.orderTotalWithAuthNetExtraAmountDisplay = orderTotalWithAuthNetExtraAmountDisplay;
    }

    public double getOrderTotalWithCredit() {
        return orderTotalWithCredit;
    }

    public void setOrderTotalWithCredit(double orderTotalWithCredit) {
        this.orderTotalWithCredit = orderTotalWithCredit;
    }

    public String getOrderTotalWithCreditDisplay() {
        return orderTotalWithCreditDisplay;
    }

    public void setOrderTotalWithCreditDisplay(String orderTotalWithCreditDisplay) {
        this.orderTotalWithCreditDisplay = orderTotalWithCreditDisplay;
    }

    public double getOrderTotalWithRewardAndAuthNetExtraAmount() {
        return orderTotalWithRewardAndAuthNetExtraAmount;
    }

    public void setOrderTotalWithRewardAndAuthNetExtraAmount(double orderTotalWithRewardAndAuthNetExtraAmount) {
        this.orderTotalWithRewardAndAuthNetExtraAmount = orderTotalWithRewardAndAuthNetExtraAmount;
    }

    public String getOrderTotalWithRewardAndAuthNetExtraAmountDisplay() {
        return orderTotalWithRewardAndAuthNetExtraAmountDisplay;
    }

    public void setOrderTotalWithRewardAndAuthNetExtraAmountDisplay(String orderTotalWithRewardAndAuthNetExtraAmountDisplay) {
        this.orderTotalWithRewardAndAuthNetExtraAmountDisplay = orderTotalWithRewardAndAuthNetExtraAmountDisplay;
    }

    public int getOrderTypeId() {
        return orderTypeId;
    }

    public void setOrderTypeId(int orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public int getPaymentTypeId() {
        return paymentTypeId;
    }

    public void setPaymentTypeId(int paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    /**
     * Replaceable as a whole. The getter returns the held object, so edits to its fields change
     * this cart's profile.
     */
    public ProfileInCart getProfileInCart() {
        return profileInCart;
    }

    public void setProfileInCart(ProfileInCart profileInCart) {
        this.profileInCart = profileInCart;
    }

    public String getRemark() {
        return remark;
    }

    public int getStoreId() {
        return storeId;
    }

    public float getSubTotal() {
        return subTotal;
    }

    public String getSubTotalDisplay() {
        return subTotalDisplay;
    }

    public int getSuggestedAddressCount() {
        return suggestedAddressCount;
    }

    public float getTipForDriver() {
        return tipForDriver;
    }

    public void setTipForDriver(float tipForDriver) {
        this.tipForDriver = tipForDriver;
    }

    public double getTotalCharges() {
        return totalCharges;
    }

    public String getTotalChargesDisplay() {
        return totalChargesDisplay;
    }

    public String getTotalSavingsDisplay() {
        return totalSavingsDisplay;
    }

    public double getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(double totalValue) {
        this.totalValue = totalValue;
    }

    public String getTotalValueDisplay() {
        return totalValueDisplay;
    }

    public void setTotalValueDisplay(String totalValueDisplay) {
        this.totalValueDisplay = totalValueDisplay;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isCurbSidePickUp() {
        return curbSidePickUp;
    }

    public void setCurbSidePickUp(boolean curbSidePickUp) {
        this.curbSidePickUp = curbSidePickUp;
    }

    public boolean isDeliverySolution() {
        return deliverySolution;
    }

    public boolean isIssuggestedAddress() {
        return issuggestedAddress;
    }

    /**
     * Setting this flag to true does not create a CartSomeOnePickUp; that object has to be set on
     * its own.
     */
    public boolean isSomeOneElsePickup() {
        return someOneElsePickup;
    }

    public void setSomeOneElsePickup(boolean someOneElsePickup) {
        this.someOneElsePickup = someOneElsePickup;
    }

    /**
     * Setting this flag does not change orderTotalWithCredit, which is a stored value.
     */
    public boolean isStoreCreditUtilize() {
        return storeCreditUtilize;
    }

    public void setStoreCreditUtilize(boolean storeCreditUtilize) {
        this.storeCreditUtilize = storeCreditUtilize;
    }

    public void setFromCheckOut(boolean fromCheckOut) {
        this.fromCheckOut = fromCheckOut;
    }

    public void setToCallDSP(boolean toCallDSP) {
        this.toCallDSP = toCallDSP;
    }

    public void setShippingServiceCode(String shippingServiceCode) {
        this.shippingServiceCode = shippingServiceCode;
    }

    public void setIsCheckOutCalculate(String isCheckOutCalculate) {
        this.isCheckOutCalculate = isCheckOutCalculate;
    }
}
