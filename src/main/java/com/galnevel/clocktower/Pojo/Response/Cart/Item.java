/*
 * Read-only product line inside a cart, holding identifiers, catalogue text, prices, deal data,
 * stock counts and ratings. Nothing is computed here: quantity, quantityOrdered, inventory and
 * dealInventory are independent stored ints. No relation between them is enforced, so for example
 * quantity 5 with inventory 3 is held as is.
 */
package com.galnevel.clocktower.Pojo.Response.Cart;

import java.io.Serializable;

public class Item implements Serializable {
    /**
     * PID and productId are two separate ints, and nothing here keeps them equal.
     */
    private int PID;
    private int productId;
    private String SKU;
    private String productName;
    private int categoryId;
    private String category;
    /**
     * price and offerPrice are boxed Double values, so either can be null. Unboxing a null one, as
     * in double p = item.getPrice(), throws a NullPointerException.
     */
    private Double price;
    private Double offerPrice;
    private String brandedBy;
    private String manufacturedBy;
    private String UPC;
    private String unitSize;
    private int dealId;
    private boolean bottleLimitAtRetail;
    private int dealInventory;
    private int popularity;
    private int quantity;
    private int quantityOrdered;
    private int inventory;
    private int ratingCount;
    /**
     * A plain double that reads 0.0 when unset.
     */
    private double ratingAverage;

    /**
     * Under JavaBeans naming, getPID, getSKU and getUPC map to the properties PID, SKU and UPC,
     * because their first two letters are upper case, matching the fields.
     */
    public int getPID() {
        return PID;
    }

    public int getProductId() {
        return productId;
    }

    public String getSKU() {
        return SKU;
    }

    public String getProductName() {
        return productName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategory() {
        return category;
    }

    public Double getPrice() {
        return price;
    }

    public Double getOfferPrice() {
        return offerPrice;
    }

    public String getBrandedBy() {
        return brandedBy;
    }

    public String getManufacturedBy() {
        return manufacturedBy;
    }

    public String getUPC() {
        return UPC;
    }

    public String getUnitSize() {
        return unitSize;
    }

    public int getDealId() {
        return dealId;
    }

    public boolean isBottleLimitAtRetail() {
        return bottleLimitAtRetail;
    }

    public int getDealInventory() {
        return dealInventory;
    }

    public int getPopularity() {
        return popularity;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getQuantityOrdered() {
        return quantityOrdered;
    }

    public int getInventory() {
        return inventory;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public double getRatingAverage() {
        return ratingAverage;
    }
}
