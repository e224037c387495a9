// Stand-in for the tracking library com.galnevel.impressions (not served): only the members the
// project calls; events are sent as JSON to LibraryAPICallSingleton.TRACKING_URL.
package com.galnevel.impressions;

/**
 * One product in a tracked event.
 */
public class Item {
    private int itemID;
    private int itemProductId;
    private String itemSKU;
    private String itemName;
    private String itemCategory;
    private double itemPrice;
    private double itemOfferPrice;
    private String itemBrand;
    private String itemManufacturer;
    private String itemUpc;
    private String itemSize;
    private boolean itemInDeal;
    private boolean itemIsBottleLimit;
    private int itemDealInventory;
    private int itemPopulaity;
    private int itemCount;
    private int inventory;
    private int itemReviewsCount;
    private double itemReviewAverage;

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public void setItemProductId(int itemProductId) {
        this.itemProductId = itemProductId;
    }

    public void setItemSKU(String itemSKU) {
        this.itemSKU = itemSKU;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemCategory(String itemCategory) {
        this.itemCategory = itemCategory;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setItemOfferPrice(double itemOfferPrice) {
        this.itemOfferPrice = itemOfferPrice;
    }

    public void setItemBrand(String itemBrand) {
        this.itemBrand = itemBrand;
    }

    public void setItemManufacturer(String itemManufacturer) {
        this.itemManufacturer = itemManufacturer;
    }

    public void setItemUpc(String itemUpc) {
        this.itemUpc = itemUpc;
    }

    public void setItemSize(String itemSize) {
        this.itemSize = itemSize;
    }

    public void setItemInDeal(boolean itemInDeal) {
        this.itemInDeal = itemInDeal;
    }

    public void setItemIsBottleLimit(boolean itemIsBottleLimit) {
        this.itemIsBottleLimit = itemIsBottleLimit;
    }

    public void setItemDealInventory(int itemDealInventory) {
        this.itemDealInventory = itemDealInventory;
    }

    public void setItemPopulaity(int itemPopulaity) {
        this.itemPopulaity = itemPopulaity;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public void setItemReviewsCount(int itemReviewsCount) {
        this.itemReviewsCount = itemReviewsCount;
    }

    public void setItemReviewAverage(double itemReviewAverage) {
        this.itemReviewAverage = itemReviewAverage;
    }
}
