/*
 * Pairs a realmGet$ getter with a realmSet$ setter for every persisted ProductModel field, the
 * suffix being the field name with its case kept (UPC, SKU, Manufacturer, Brand), so callers read
 * and write products through one type whichever object holds them. Primitive fields cannot be
 * null, while the boxed ones can.
 */
package io.realm;

/**
 * Accessors of ProductModel's persisted fields. Realm's annotation processor would generate this
 * interface; the proxy (managed object) and ProductModel (unmanaged object) implement it.
 */
public interface com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface {
    public int realmGet$pid();
    public void realmSet$pid(int value);
    /**
     * For boolean fields the is prefix stays in the accessor name, as in realmGet$isFavorite.
     */
    public boolean realmGet$isFavorite();
    public void realmSet$isFavorite(boolean value);
    public String realmGet$productName();
    public void realmSet$productName(String value);
    public String realmGet$UPC();
    public void realmSet$UPC(String value);
    public String realmGet$SKU();
    public void realmSet$SKU(String value);
    /**
     * price and offerPrice are boxed Double and may be null; unboxing such a value into a double
     * throws NullPointerException.
     */
    public Double realmGet$price();
    public void realmSet$price(Double value);
    public Double realmGet$offerPrice();
    public void realmSet$offerPrice(Double value);
    public int realmGet$stock();
    public void realmSet$stock(int value);
    public String realmGet$Manufacturer();
    public void realmSet$Manufacturer(String value);
    public int realmGet$Popularity();
    public void realmSet$Popularity(int value);
    public int realmGet$inCart();
    public void realmSet$inCart(int value);
    public String realmGet$Brand();
    public void realmSet$Brand(String value);
    public String realmGet$priceDisplay();
    public void realmSet$priceDisplay(String value);
    public String realmGet$offerPriceDisplay();
    public void realmSet$offerPriceDisplay(String value);
    public String realmGet$productImg();
    public void realmSet$productImg(String value);
    public String realmGet$size();
    public void realmSet$size(String value);
    public boolean realmGet$cartStatus();
    public void realmSet$cartStatus(boolean value);
    public int realmGet$inventory();
    public void realmSet$inventory(int value);
    public int realmGet$dealId();
    public void realmSet$dealId(int value);
    public String realmGet$dealInventoryMessage();
    public void realmSet$dealInventoryMessage(String value);
    public int realmGet$dealInventory();
    public void realmSet$dealInventory(int value);
    public boolean realmGet$isBottleLimitAtRetail();
    public void realmSet$isBottleLimitAtRetail(boolean value);
    public boolean realmGet$isUnLimited();
    public void realmSet$isUnLimited(boolean value);
    public boolean realmGet$isTopPicks();
    public void realmSet$isTopPicks(boolean value);
    /**
     * productId is a boxed Integer beside the primitive pid, so unlike pid it can be null.
     */
    public Integer realmGet$productId();
    public void realmSet$productId(Integer value);
}
