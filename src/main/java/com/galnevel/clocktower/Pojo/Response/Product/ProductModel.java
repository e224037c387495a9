/*
 * Keeps one product as a Realm model: the fields mirror the product's columns, and every read and
 * write goes through a realmGet$/realmSet$ pair. On a plain object made with new, each pair
 * touches only the field; a Realm proxy subclass overrides the pairs to read and write its
 * database row instead, which is why the constructor binds a proxy to its context first. Callers,
 * including any code added to this class, must use the pairs rather than the fields, since a
 * managed object's own fields are not kept in step with its row.
 */
package com.galnevel.clocktower.Pojo.Response.Product;

import io.realm.RealmModel;
import io.realm.com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ProductModel implements RealmModel, com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface {

    /**
     * Both pid here and productId below exist; pid defaults to 0 while productId stays null until
     * set, so a check for a missing id differs between them.
     */
    private int pid;
    private boolean isFavorite;
    private String productName;
    private String UPC;
    private String SKU;
    /**
     * Boxed, unlike the int counts: price and offerPrice may be null, and unboxing a null into a
     * double throws NullPointerException.
     */
    private Double price;
    private Double offerPrice;
    private int stock;
    private String Manufacturer;
    private int Popularity;
    private int inCart;
    private String Brand;
    /**
     * Display text held apart from the numeric price; nothing here derives one from the other, so
     * setting price leaves priceDisplay as it was.
     */
    private String priceDisplay;
    private String offerPriceDisplay;
    private String productImg;
    private String size;
    private boolean cartStatus;
    private int inventory;
    private int dealId;
    private String dealInventoryMessage;
    private int dealInventory;
    /**
     * Flags such as this one read false when never set.
     */
    private boolean isBottleLimitAtRetail;
    private boolean isUnLimited;
    private boolean isTopPicks;
    /**
     * Boxed Integer, so null marks an unset id.
     */
    private Integer productId;

    public ProductModel() {
        // Realm's bytecode transformer adds this call to model constructors; without the transformer
        // it is written here, so that a proxy binds to its row when it is constructed.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Plain-object path: returns the field; a proxy override returns the stored row value instead.
     */
    @Override
    public int realmGet$pid() {
        return pid;
    }

    /**
     * Stores into the field only; on an unmanaged object nothing reaches a database until the
     * object is copied into a Realm.
     */
    @Override
    public void realmSet$pid(int value) {
        this.pid = value;
    }

    @Override
    public boolean realmGet$isFavorite() {
        return isFavorite;
    }

    @Override
    public void realmSet$isFavorite(boolean value) {
        this.isFavorite = value;
    }

    @Override
    public String realmGet$productName() {
        return productName;
    }

    @Override
    public void realmSet$productName(String value) {
        this.productName = value;
    }

    @Override
    public String realmGet$UPC() {
        return UPC;
    }

    @Override
    public void realmSet$UPC(String value) {
        this.UPC = value;
    }

    @Override
    public String realmGet$SKU() {
        return SKU;
    }

    @Override
    public void realmSet$SKU(String value) {
        this.SKU = value;
    }

    @Override
    public Double realmGet$price() {
        return price;
    }

    /**
     * Accepts null, which the boxed getter then returns unchanged.
     */
    @Override
    public void realmSet$price(Double value) {
        this.price = value;
    }

    @Override
    public Double realmGet$offerPrice() {
        return offerPrice;
    }

    @Override
    public void realmSet$offerPrice(Double value) {
        this.offerPrice = value;
    }

    /**
     * int fields such as stock read 0 when never set, so zero cannot tell an empty stock from a
     * missing value.
     */
    @Override
    public int realmGet$stock() {
        return stock;
    }

    @Override
    public void realmSet$stock(int value) {
        this.stock = value;
    }

    @Override
    public String realmGet$Manufacturer() {
        return Manufacturer;
    }

    @Override
    public void realmSet$Manufacturer(String value) {
        this.Manufacturer = value;
    }

    @Override
    public int realmGet$Popularity() {
        return Popularity;
    }

    @Override
    public void realmSet$Popularity(int value) {
        this.Popularity = value;
    }

    @Override
    public int realmGet$inCart() {
        return inCart;
    }

    @Override
    public void realmSet$inCart(int value) {
        this.inCart = value;
    }

    @Override
    public String realmGet$Brand() {
        return Brand;
    }

    @Override
    public void realmSet$Brand(String value) {
        this.Brand = value;
    }

    @Override
    public String realmGet$priceDisplay() {
        return priceDisplay;
    }

    @Override
    public void realmSet$priceDisplay(String value) {
        this.priceDisplay = value;
    }

    @Override
    public String realmGet$offerPriceDisplay() {
        return offerPriceDisplay;
    }

    @Override
    public void realmSet$offerPriceDisplay(String value) {
        this.offerPriceDisplay = value;
    }

    @Override
    public String realmGet$productImg() {
        return productImg;
    }

    @Override
    public void realmSet$productImg(String value) {
        this.productImg = value;
    }

    @Override
    public String realmGet$size() {
        return size;
    }

    @Override
    public void realmSet$size(String value) {
        this.size = value;
    }

    @Override
    public boolean realmGet$cartStatus() {
        return cartStatus;
    }

    @Override
    public void realmSet$cartStatus(boolean value) {
        this.cartStatus = value;
    }

    @Override
    public int realmGet$inventory() {
        return inventory;
    }

    @Override
    public void realmSet$inventory(int value) {
        this.inventory = value;
    }

    @Override
    public int realmGet$dealId() {
        return dealId;
    }

    @Override
    public void realmSet$dealId(int value) {
        this.dealId = value;
    }

    @Override
    public String realmGet$dealInventoryMessage() {
        return dealInventoryMessage;
    }

    @Override
    public void realmSet$dealInventoryMessage(String value) {
        this.dealInventoryMessage = value;
    }

    @Override
    public int realmGet$dealInventory() {
        return dealInventory;
    }

    @Override
    public void realmSet$dealInventory(int value) {
        this.dealInventory = value;
    }

    @Override
    public boolean realmGet$isBottleLimitAtRetail() {
        return isBottleLimitAtRetail;
    }

    @Override
    public void realmSet$isBottleLimitAtRetail(boolean value) {
        this.isBottleLimitAtRetail = value;
    }

    @Override
    public boolean realmGet$isUnLimited() {
        return isUnLimited;
    }

    @Override
    public void realmSet$isUnLimited(boolean value) {
        this.isUnLimited = value;
    }

    @Override
    public boolean realmGet$isTopPicks() {
        return isTopPicks;
    }

    @Override
    public void realmSet$isTopPicks(boolean value) {
        this.isTopPicks = value;
    }

    /**
     * Returns the boxed value as is; callers that unbox it must handle null first.
     */
    @Override
    public Integer realmGet$productId() {
        return productId;
    }

    @Override
    public void realmSet$productId(Integer value) {
        this.productId = value;
    }
}
