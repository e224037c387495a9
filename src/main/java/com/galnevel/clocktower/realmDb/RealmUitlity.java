/*
 * Keeps one shared home response that screens read back, and patches its cart count and cart id in
 * place after cart changes; every method is synchronized on the class, so a save and an update
 * never interleave.
 */
package com.galnevel.clocktower.realmDb;

import com.galnevel.clocktower.Pojo.Response.Home.StoreHomeResponse;

/**
 * Keeps the store's home response for the screens. The Realm here is an in-memory stand-in whose
 * schema has only ProductModel (the one model with a Realm proxy), so the home response is held
 * in a static field instead: in memory for the life of the process, as the stand-in's data is.
 */
public class RealmUitlity {

    private static StoreHomeResponse storeHomeResponse;

    public static synchronized void saveStoreHomeResponse(StoreHomeResponse response) {
        storeHomeResponse = response;
    }

    /**
     * The last saved home response, or null if none was saved.
     */
    public static synchronized StoreHomeResponse getSavedStoreHomeResponse() {
        return storeHomeResponse;
    }

    /**
     * A response must be saved first: with none the field is null and this throws
     * NullPointerException, as do the two methods below.
     */
    public static synchronized void updateCartCountValueInHome(int cartItemCount) {
        storeHomeResponse.setCartItemCount(cartItemCount);
    }

    public static synchronized void updateCartIdInHome(int cartId) {
        storeHomeResponse.setCartId(cartId);
    }

    public static synchronized void removeCartCountAfterOrderPlaced() {
        storeHomeResponse.setCartItemCount(0);
    }
}
