// Stand-in for the store's own backend server (the maker's, not to be had): a small working
// replacement that keeps the store's settings, products, the shopper's cart, addresses, profile and
// orders, and computes every reply from that state. Only what the app reads.
package com.galnevel.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.galnevel.stubserver.StubServer.obj;
import static com.galnevel.stubserver.StubServer.str;

/**
 * Answers POST home/get, cart/detail, cart/update, cart/storecredit, order/insert,
 * order/appreview and address/update under /store/.
 */
public class StoreBackend implements HttpHandler {
    private static final int CART_ID = 501;
    private static final double TAX_RATE = 0.08;
    private static final double STORE_CREDIT = 4.00;
    private static final double DELIVERY_MINIMUM = 15.00;
    private static final double AUTH_NET_EXTRA = 0.15;
    private static final int DEFAULT_TIP = 1;
    private static final List<String> DELIVERY_ZIPS = Arrays.asList("62701", "62702", "62703");
    private static final List<String> NO_SHIPPING_STATES = Arrays.asList("AK", "HI");
    private static final String[][] SHIPPING_SERVICES = {
            {"GROUND", "Ground (3-5 days)", "7.95"}, {"TWODAY", "2nd Day", "14.95"}, {"OVERNIGHT", "Overnight", "24.95"}};
    private static final int[][] PICKUP_HOURS = {{10, 12}, {12, 14}, {14, 16}, {16, 18}};
    private static final int[][] DELIVERY_HOURS = {{11, 13}, {13, 15}, {17, 19}};
    private static final int[][] FEDEX_HOURS = {{9, 12}, {12, 17}};
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("h:mm a", Locale.US);

    private static class Product {
        final int pid;
        final String sku;
        final String name;
        final int categoryId;
        final String category;
        final String brand;
        final String size;
        double price;
        int stock;

        Product(int pid, String name, int categoryId, String category, String brand, String size, double price, int stock) {
            this.pid = pid;
            this.sku = "SKU-" + (1000 + pid);
            this.name = name;
            this.categoryId = categoryId;
            this.category = category;
            this.brand = brand;
            this.size = size;
            this.price = price;
            this.stock = stock;
        }
    }

    private static class Address {
        final int id;
        String name;
        String firstName;
        String lastName;
        String line1;
        String line2;
        String city;
        String state;
        String zip;
        String phone;
        boolean isDefault;
        /** What the address check proposes for line 1. */
        final List<String> suggestions;

        Address(int id, String name, String line1, String line2, String city, String state, String zip, String... suggestions) {
            this.id = id;
            this.name = name;
            this.firstName = "Jamie";
            this.lastName = "Rivera";
            this.line1 = line1;
            this.line2 = line2;
            this.city = city;
            this.state = state;
            this.zip = zip;
            this.phone = "2175550123";
            this.suggestions = Arrays.asList(suggestions);
        }
    }

    // The store's settings
    private boolean pickUp = true;
    private boolean curbSide = true;
    private boolean delivery = true;
    private boolean shipping = true;
    private boolean deliveryProviders;
    private boolean closed;
    private boolean authNetOrderSubEnable;
    private double deliveryCharge = 5.00;
    private double fedexCharge = 9.95;
    private double doordashCharge = 6.95;
    private float[] tipPercentages = {10, 15, 18, 20};
    private final Map<Integer, Product> products = new LinkedHashMap<>();

    // The shopper: cart lines (pid -> quantity ordered), addresses, profile and the cart's choices
    private final Map<Integer, Integer> cart = new LinkedHashMap<>();
    private final List<Address> addresses = new ArrayList<>();
    private String[] profile = {"Jamie", "Rivera", "2175550123"};
    private int orderTypeId = 1;
    private boolean curbSidePickUp;
    private int addressId = 11;
    private String dopDate;
    private String dopSlot;
    /** -1: the default tip; else the amount asked for. */
    private double tip = -1;
    private String coupon = "";
    private boolean storeCreditUtilize;
    private int paymentTypeId = 2;
    private String provider = "";
    private String shippingServiceCode;
    private boolean someOneElsePickup;
    private JsonElement someOne;
    private String deliveryInstruction = "";
    private int orders;
    private boolean appReviewed;

    public StoreBackend() {
        products.put(1, new Product(1, "Sparkling Water 12 Pack", 3, "Beverages", "Clear Springs", "12 x 12 oz", 5.99, 24));
        products.put(2, new Product(2, "Cabernet Sauvignon", 1, "Wine", "Hillside Cellars", "750 ml", 14.99, 12));
        products.put(3, new Product(3, "Sea Salt Crackers", 5, "Snacks", "Harbor Bakery", "7 oz", 3.49, 40));
        cart.put(1, 2);
        cart.put(2, 1);
        Address home = new Address(11, "Home", "12 Elm Street", "Apt 3", "Springfield", "IL", "62701", "12 Elm St", "12 Elm St N");
        home.isDefault = true;
        addresses.add(home);
        addresses.add(new Address(12, "Cabin", "8 Lake Road", "", "Anchorage", "AK", "99501"));
    }

    // ---- what a test can change ----

    public synchronized void setOrderTypesOffered(boolean pickUp, boolean curbSide, boolean delivery, boolean shipping) {
        this.pickUp = pickUp;
        this.curbSide = curbSide;
        this.delivery = delivery;
        this.shipping = shipping;
    }

    public synchronized void setStock(int pid, int stock) {
        products.get(pid).stock = stock;
    }

    public synchronized void setPrice(int pid, double price) {
        products.get(pid).price = price;
    }

    /**
     * Puts quantity of a product (1-3) in the cart; 0 takes it out.
     */
    public synchronized void setCartQuantity(int pid, int quantity) {
        if (quantity > 0) {
            cart.put(pid, quantity);
        } else {
            cart.remove(pid);
        }
    }

    /**
     * Raises every delivery charge by percent.
     */
    public synchronized void bumpDeliveryCharge(double percent) {
        double factor = 1 + percent / 100;
        deliveryCharge = round(deliveryCharge * factor);
        fedexCharge = round(fedexCharge * factor);
        doordashCharge = round(doordashCharge * factor);
    }

    /**
     * Offers delivery by FedEx or DoorDash instead of the store's own drivers.
     */
    public synchronized void setDeliveryProviders(boolean offered) {
        deliveryProviders = offered;
    }

    /**
     * The driver tip presets, in percent of the items; the second one is the default.
     */
    public synchronized void setTipPercentages(float... percentages) {
        tipPercentages = percentages;
    }

    /**
     * A closed store offers no pickup or delivery slots.
     */
    public synchronized void setClosed(boolean closed) {
        this.closed = closed;
    }

    /**
     * Whether Authorize.net orders are held for the total plus the extra amount (AUTH_NET_EXTRA).
     */
    public synchronized void setAuthNetOrderSubEnable(boolean enabled) {
        authNetOrderSubEnable = enabled;
    }

    /**
     * The shopper's profile as the cart gives it ("" for none yet).
     */
    public synchronized void setProfile(String firstName, String lastName, String contactNo) {
        profile = new String[]{firstName, lastName, contactNo};
    }

    /**
     * Whether the shopper has already answered the app review (orders then stop asking for it).
     */
    public synchronized void setAppReviewed(boolean appReviewed) {
        this.appReviewed = appReviewed;
    }

    // ---- requests ----

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject request = StubServer.json(exchange);
        Object reply;
        if (path.endsWith("/home/get")) {
            reply = home();
        } else if (path.endsWith("/cart/detail")) {
            reply = cart(null);
        } else if (path.endsWith("/cart/update")) {
            reply = cart(update(request));
        } else if (path.endsWith("/cart/storecredit")) {
            storeCreditUtilize = request.get("storeCreditUtilize").getAsBoolean();
            reply = obj();
        } else if (path.endsWith("/order/insert")) {
            reply = insertOrder();
        } else if (path.endsWith("/order/appreview")) {
            appReviewed = "true".equals(str(request, "isAppReviewed"));
            reply = request;
        } else if (path.endsWith("/address/update")) {
            reply = obj("addressId", saveAddress(request).id);
        } else {
            StubServer.send(exchange, 404, "{}");
            return;
        }
        StubServer.send(exchange, 200, StubServer.GSON.toJson(reply));
    }

    private Object home() {
        return obj("pickUp", pickUp, "delivery", delivery, "shipping", shipping, "curbSidePickUp", curbSide,
                "someOneElsePickup", true, "specialInstructionsLabel", "Special instructions",
                "customerInfo", obj(), "storeName", "Corner Market", "address1", "100 Main Street", "address2", "",
                "city", "Springfield", "state", "IL", "country", "UnitedStates", "phone", "2175550100",
                "isCouponAvailable", true, "checkOutGiftEnable", true, "authNetOrderSubEnable", authNetOrderSubEnable,
                "authNetTotalEnableDisplay", "Amount held on card",
                "authNetOrderSubInstruction", "The card is held for 15% more than the total in case of substitutions; only the final amount is charged.",
                "cartItemCount", itemCount(), "cartId", CART_ID);
    }

    /**
     * Takes the shopper's choices from the sent cart; gives the coupon remark, if any.
     */
    private String update(JsonObject request) {
        int type = request.get("orderTypeId").getAsInt();
        if (offered(type)) {
            orderTypeId = type;
        }
        curbSidePickUp = request.get("curbSidePickUp").getAsBoolean();
        tip = request.get("tipForDriver").getAsDouble();
        addressId = request.get("addressId").getAsInt();
        paymentTypeId = request.get("paymentTypeId").getAsInt();
        storeCreditUtilize = request.get("storeCreditUtilize").getAsBoolean();
        dopDate = str(request, "doPDate");
        dopSlot = str(request, "doPTimeSlot");
        provider = str(request, "customerDeliveryProvider") == null ? "" : str(request, "customerDeliveryProvider");
        deliveryInstruction = str(request, "deliveryInstruction");
        if (str(request, "shippingServiceCode") != null) {
            shippingServiceCode = str(request, "shippingServiceCode");
        }
        someOneElsePickup = request.get("someOneElsePickup").getAsBoolean();
        if (request.has("cartSomeOnePickUp")) {
            someOne = request.get("cartSomeOnePickUp");
        }
        if (request.has("profileInCart")) {
            JsonObject p = request.getAsJsonObject("profileInCart");
            profile = new String[]{orEmpty(str(p, "firstName")), orEmpty(str(p, "lastName")), orEmpty(str(p, "contactNo"))};
        }

        String code = orEmpty(str(request, "couponCode")).trim().toUpperCase(Locale.US);
        double items = itemsTotal();
        if (code.equals("#APPLYBESTCOUPON")) {
            String best = couponDiscount("SAVE5", items) >= couponDiscount("TAKE10", items) ? "SAVE5" : "TAKE10";
            if (couponDiscount(best, items) == 0) {
                return "No coupon applies to this cart yet.";
            }
            coupon = best;
        } else if (code.isEmpty()) {
            coupon = "";
        } else if (!code.equals("SAVE5") && !code.equals("TAKE10")) {
            return "Coupon " + code + " is not valid.";
        } else if (couponDiscount(code, items) == 0) {
            return "Coupon " + code + " needs a subtotal of $20.00 or more.";
        } else {
            coupon = code;
        }
        return null;
    }

    private Object cart(String couponRemark) {
        if (!offered(orderTypeId)) {
            orderTypeId = pickUp ? 1 : delivery ? 2 : shipping ? 3 : 0;
        }
        boolean isDelivery = orderTypeId == 2;
        boolean isShipping = orderTypeId == 3;
        Address address = findAddress(addressId);

        List<Object> items = new ArrayList<>();
        int available = 0;
        for (Map.Entry<Integer, Integer> line : cart.entrySet()) {
            Product p = products.get(line.getKey());
            int quantity = Math.min(line.getValue(), p.stock);
            available += quantity;
            items.add(obj("PID", p.pid, "productId", p.pid, "SKU", p.sku, "productName", p.name,
                    "categoryId", p.categoryId, "category", p.category, "price", p.price, "offerPrice", p.price,
                    "brandedBy", p.brand, "manufacturedBy", p.brand, "UPC", "0123456" + (10000 + p.pid),
                    "unitSize", p.size, "dealId", 0, "bottleLimitAtRetail", false, "dealInventory", 0,
                    "popularity", 0, "quantity", quantity, "quantityOrdered", line.getValue(),
                    "inventory", p.stock, "ratingCount", 0, "ratingAverage", 0.0));
        }
        double itemsTotal = itemsTotal();

        // Delivery: by the store's drivers, or by FedEx / DoorDash when offered
        String addressRemark = isDelivery && address != null && !DELIVERY_ZIPS.contains(address.zip)
                ? "We do not deliver to " + address.zip + " yet." : null;
        boolean solution = isDelivery && deliveryProviders;
        if (!solution) {
            provider = "";
        } else if (!provider.equals("fedex") && !provider.equals("doordash")) {
            provider = fedexCharge < doordashCharge ? "fedex" : "doordash";
        }
        double deliveryFee = !isDelivery ? 0 : provider.equals("fedex") ? fedexCharge : provider.equals("doordash") ? doordashCharge : deliveryCharge;

        // Slots: FedEx has its own. A chosen slot no longer offered is dropped: "" while there are
        // slots to choose from (the app compares the sent date with each), null when there are none
        List<Map<String, Object>> slots = closed || isShipping ? new ArrayList<>() : slots(isDelivery ? DELIVERY_HOURS : PICKUP_HOURS);
        List<Map<String, Object>> fedexSlots = closed || !solution ? new ArrayList<>() : slots(FEDEX_HOURS);
        List<Map<String, Object>> offeredSlots = provider.equals("fedex") ? fedexSlots : slots;
        Map<String, Object> slot = null;
        for (Map<String, Object> s : offeredSlots) {
            if (s.get("doPDate").equals(dopDate) && s.get("doPSlot").equals(dopSlot)) {
                slot = s;
            }
        }
        if (slot == null) {
            dopDate = offeredSlots.isEmpty() ? null : "";
            dopSlot = dopDate;
        }

        // Shipping services, priced by the number of units; no list when nothing ships to the address
        List<Object> services = new ArrayList<>();
        double shippingFee = 0;
        if (isShipping && (address == null || !NO_SHIPPING_STATES.contains(address.state))) {
            for (String[] service : SHIPPING_SERVICES) {
                double cost = round(Double.parseDouble(service[2]) + 0.5 * available);
                services.add(obj("serviceCode", service[0], "serviceName", service[1], "totalDisplay", money(cost)));
                if (service[0].equals(shippingServiceCode) || shippingFee == 0) {
                    shippingFee = cost;
                }
            }
        }

        // Driver tip: the presets (10/15/18/20% unless setTipPercentages gave others), or the amount asked for
        double[] tipAmounts = new double[tipPercentages.length];
        int tipChoice = tip < 0 ? DEFAULT_TIP : -1;
        for (int i = 0; i < tipAmounts.length; i++) {
            tipAmounts[i] = round(itemsTotal * tipPercentages[i] / 100);
            if (tip >= 0 && Math.abs(tipAmounts[i] - tip) < 0.005) {
                tipChoice = i;
            }
        }
        double tipAmount = !isDelivery ? 0 : tipChoice >= 0 ? tipAmounts[tipChoice] : round(tip);

        double discount = couponDiscount(coupon, itemsTotal);
        if (discount == 0) {
            coupon = "";
        }
        double tax = round((itemsTotal - discount) * TAX_RATE);
        List<Object> charges = new ArrayList<>();
        charges.add(obj("chargeId", 1, "chargeName", "Sales Tax", "chargeAmount", tax, "chargeAmountDisplay", money(tax)));
        if (isDelivery) {
            charges.add(obj("chargeId", 7, "chargeName", "Driver Tip", "chargeAmount", tipAmount, "chargeAmountDisplay", money(tipAmount)));
            charges.add(obj("chargeId", 3, "chargeName", "Delivery Charge", "chargeAmount", deliveryFee, "chargeAmountDisplay", money(deliveryFee)));
        }
        if (shippingFee > 0) {
            charges.add(obj("chargeId", 5, "chargeName", "Shipping Charge", "chargeAmount", shippingFee, "chargeAmountDisplay", money(shippingFee)));
        }
        List<Object> discounts = new ArrayList<>();
        if (discount > 0) {
            discounts.add(obj("discountId", 3, "discountName", "Coupon " + coupon, "discountAmountDisplay", "-" + money(discount)));
        }
        double withoutTip = round(itemsTotal - discount + tax + deliveryFee + shippingFee);
        double total = round(withoutTip + tipAmount);

        List<Object> tips = new ArrayList<>();
        for (int i = 0; isDelivery && i < tipAmounts.length; i++) {
            double withTip = round(withoutTip + tipAmounts[i]);
            tips.add(obj("percentage", tipPercentages[i], "isDeafault", i == tipChoice,
                    "tipAmount", tipAmounts[i], "tipAmountDisplay", money(tipAmounts[i]),
                    "orderTotalwithTip", withTip, "orderTotalwithTipDisplay", money(withTip),
                    "orderTotalwithTipandReward", withCredit(withTip), "orderTotalwithTipandRewardDisplay", money(withCredit(withTip)),
                    "orderTotalwithAuthNetExtraAmount", authNet(withTip), "orderTotalwithAuthNetExtraAmountDisplay", money(authNet(withTip)),
                    "orderTotalWithRewardAndAuthNetExtraAmount", authNet(withCredit(withTip)),
                    "orderTotalWithRewardAndAuthNetExtraAmountDisplay", money(authNet(withCredit(withTip)))));
        }

        Map<String, Object> reply = obj("cartId", CART_ID, "storeId", 1, "userId", 1,
                "cartItemCount", itemCount(), "cartTotalQuan", available, "listCartItem", items,
                "orderTypeId", orderTypeId, "curbSidePickUp", curbSidePickUp,
                "subTotal", itemsTotal, "subTotalDisplay", money(itemsTotal),
                "listCharge", charges, "totalCharges", round(total - itemsTotal + discount),
                "totalChargesDisplay", money(total - itemsTotal + discount),
                "listDiscount", discounts, "totalSavingsDisplay", money(discount),
                "couponCode", coupon, "couponRemark", couponRemark,
                "totalValue", total, "totalValueDisplay", money(total),
                "isStoreReward", true, "storeCreditUtilize", storeCreditUtilize,
                "orderRewardCredit", String.format(Locale.US, "%.2f", STORE_CREDIT), "orderRewardCreditDisplay", "-" + money(STORE_CREDIT),
                "orderTotalWithCredit", withCredit(total), "orderTotalWithCreditDisplay", money(withCredit(total)),
                "orderTotalWithAuthNetExtraAmount", authNet(total), "orderTotalWithAuthNetExtraAmountDisplay", money(authNet(total)),
                "orderTotalWithRewardAndAuthNetExtraAmount", authNet(withCredit(total)),
                "orderTotalWithRewardAndAuthNetExtraAmountDisplay", money(authNet(withCredit(total))),
                "tipForDriver", (float) tip, "listTipForDriver", tips,
                "listDoPTimeSlot", slots, "listFedexDopTimeSlot", fedexSlots,
                "doPDate", dopDate, "doPTimeSlot", dopSlot,
                "dopUtcStartDate", slot == null ? null : slot.get("dSDopStartDate"),
                "dopUtcEndDate", slot == null ? null : slot.get("dSDopEndDate"),
                "listShippingService", services.isEmpty() ? null : services, "shippingServiceCode", shippingServiceCode,
                "addressId", address == null ? 0 : address.id, // The address goes with delivery and shipping carts only; a pickup cart keeps its id for later
                "address", orderTypeId == 1 ? addressJson(null, null, null) : addressJson(address, address == null ? null : address.line1, addressRemark),
                "profileInCart", obj("firstName", profile[0], "lastName", profile[1], "contactNo", profile[2]),
                "someOneElsePickup", someOneElsePickup, "cartSomeOnePickUp", someOne,
                "deliveryInstruction", deliveryInstruction,
                "paymentTypeId", paymentTypeId, "cartPaymentItemUser", paymentItem(),
                "remark", isDelivery && itemsTotal > 0 && itemsTotal < DELIVERY_MINIMUM
                        ? "Delivery orders need a subtotal of at least " + money(DELIVERY_MINIMUM) + "." : null,
                "deliverySolution", solution, "customerDeliveryProvider", solution ? provider : null); // none for the store's own drivers
        if (solution) {
            reply.put("cartDeliverySolution", obj(
                    "fedexDeliveryCart", obj("fedexDeliveryChargeDisplay", money(fedexCharge),
                            "isdefaultdeliverycharge", provider.equals("fedex"), "fedexDeliveryPackageName", "FedEx Same Day"),
                    "doordashDeliveryCart", obj("doordashDeliveryChargeDisplay", money(doordashCharge),
                            "isdefaultdeliverycharge", provider.equals("doordash"), "providerName", "DoorDash"),
                    "deliverySolutionAmount", deliveryFee));
            reply.put("deliverySolutionEstimateId", "EST-" + provider + "-" + CART_ID);
        }
        // Shipping: the address check's suggestions, until line 1 is one of them
        if (isShipping && address != null && !address.suggestions.isEmpty() && !address.suggestions.contains(address.line1)) {
            List<Object> suggested = new ArrayList<>();
            for (String line1 : address.suggestions) {
                suggested.add(addressJson(address, line1, null));
            }
            reply.put("issuggestedAddress", true);
            reply.put("suggestedAddressCount", suggested.size());
            reply.put("listSuggestedAddress", suggested);
        }
        return reply;
    }

    private Object insertOrder() {
        int available = 0;
        for (Map.Entry<Integer, Integer> line : cart.entrySet()) {
            available += Math.min(line.getValue(), products.get(line.getKey()).stock);
        }
        if (available == 0) {
            return obj("orderId", 0, "orderNo", "", "successMessage", "", "showAppReview", false);
        }
        for (Map.Entry<Integer, Integer> line : cart.entrySet()) {
            Product p = products.get(line.getKey());
            p.stock -= Math.min(line.getValue(), p.stock);
        }
        cart.clear();
        coupon = "";
        storeCreditUtilize = false;
        dopDate = null;
        dopSlot = null;
        orders++;
        String orderNo = String.valueOf(100000 + orders);
        return obj("orderId", orders, "orderNo", orderNo,
                "successMessage", "Thank you! Your order #" + orderNo + " has been placed.", "showAppReview", !appReviewed);
    }

    private Address saveAddress(JsonObject request) {
        Address address = findAddress(request.has("addressId") && !request.get("addressId").isJsonNull() ? request.get("addressId").getAsInt() : 0);
        if (address == null) {
            address = new Address(11 + addresses.size(), null, null, null, null, null, null);
            addresses.add(address);
        }
        address.name = str(request, "addressName");
        address.firstName = str(request, "firstName");
        address.lastName = str(request, "lastName");
        address.line1 = str(request, "address1");
        address.line2 = str(request, "address2");
        address.city = str(request, "city");
        address.state = str(request, "state");
        address.zip = str(request, "zip");
        address.phone = str(request, "contactNo");
        address.isDefault = request.has("default") && request.get("default").getAsBoolean();
        return address;
    }

    private Object paymentItem() {
        switch (paymentTypeId) {
            case 1:
                return obj("paymentTypeId", 1, "userProfileId", AuthorizeNetStandIn.CUSTOMER_PROFILE_ID,
                        "credential1", "stand-in-transaction-key", "credential2", "stand-in-login-id", "live", false);
            case 6:
                return obj("paymentTypeId", 6, "credential1", "stand-in-paypal-secret", "credential2", "stand-in-paypal-client-id",
                        "live", false, "action", "sale");
            case 7:
                return obj("paymentTypeId", 7, "userProfileId", VantivStandIn.DEFAULT_CARD_ID, "live", false);
            default:
                return obj("paymentTypeId", paymentTypeId);
        }
    }

    private static Object addressJson(Address a, String line1, String remark) {
        if (a == null) {
            return obj("addressId", 0);
        }
        return obj("addressId", a.id, "addressName", a.name, "firstName", a.firstName, "lastName", a.lastName,
                "address1", line1, "address2", a.line2, "city", a.city, "state", a.state, "zip", a.zip,
                "contactNo", a.phone, "remark", remark, "default", a.isDefault,
                "suggestedAddress1", a.suggestions.isEmpty() ? null : a.suggestions.get(0), "suggestedAddress2", a.line2);
    }

    /**
     * Three days of slots from tomorrow, with their windows in UTC.
     */
    private static List<Map<String, Object>> slots(int[][] hours) {
        List<Map<String, Object>> slots = new ArrayList<>();
        for (int day = 1; day <= 3; day++) {
            LocalDate date = LocalDate.now().plusDays(day);
            for (int[] h : hours) {
                slots.add(obj("doPDate", date.format(DATE),
                        "doPSlot", LocalTime.of(h[0], 0).format(TIME) + " - " + LocalTime.of(h[1], 0).format(TIME),
                        "dSDopStartDate", date.atTime(h[0], 0).atZone(ZoneId.systemDefault()).toInstant().toString(),
                        "dSDopEndDate", date.atTime(h[1], 0).atZone(ZoneId.systemDefault()).toInstant().toString()));
            }
        }
        return slots;
    }

    private boolean offered(int type) {
        return type == 1 ? pickUp : type == 2 ? delivery : type == 3 && shipping;
    }

    private Address findAddress(int id) {
        for (Address a : addresses) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    private int itemCount() {
        int count = 0;
        for (int quantity : cart.values()) {
            count += quantity;
        }
        return count;
    }

    private double itemsTotal() {
        double total = 0;
        for (Map.Entry<Integer, Integer> line : cart.entrySet()) {
            Product p = products.get(line.getKey());
            total += p.price * Math.min(line.getValue(), p.stock);
        }
        return round(total);
    }

    /**
     * SAVE5: $5 off a subtotal of $20 or more; TAKE10: 10% off.
     */
    private static double couponDiscount(String code, double itemsTotal) {
        if (code.equals("SAVE5")) {
            return itemsTotal >= 20 ? 5 : 0;
        }
        return code.equals("TAKE10") ? round(itemsTotal * 0.10) : 0;
    }

    private static double withCredit(double total) {
        return round(total - Math.min(STORE_CREDIT, total));
    }

    private double authNet(double total) {
        return round(total * (1 + AUTH_NET_EXTRA));
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format(Locale.US, "$%.2f", value);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
