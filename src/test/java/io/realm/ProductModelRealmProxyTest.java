/*
 * Feeds two fixed value lists for ProductModel through each storing route of Realm's generated
 * proxy: JSON object, JSON stream, copyToRealm, and single and iterator insert and insertOrUpdate.
 * Every stored result is read back twice, once through the managed proxy and once through a
 * detached copy. Each read is compared with the input list in NAMES order. FULL sets every field.
 * NULLS has null in thirteen places and changes the rest, for example isFavorite false where FULL
 * has true.
 */
package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.JsonReader;

import com.galnevel.clocktower.Pojo.Response.Product.ProductModel;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A product keeps its 25 fields, nulls included, through each of the proxy's ways of storing it. */
@RunWith(RobolectricTestRunner.class)
public class ProductModelRealmProxyTest {
    /**
     * The JSON keys. Position i here matches position i of FULL, NULLS, unmanaged and values.
     */
    private static final String[] NAMES = {"pid", "isFavorite", "productName", "UPC", "SKU", "price", "offerPrice",
            "stock", "Manufacturer", "Popularity", "inCart", "Brand", "priceDisplay", "offerPriceDisplay", "productImg",
            "size", "cartStatus", "inventory", "dealId", "dealInventoryMessage", "dealInventory",
            "isBottleLimitAtRetail", "isUnLimited", "isTopPicks", "productId"};
    /**
     * The boxed types must match the getters exactly, because list equality uses equals. 14.99 is
     * a Double and 40 an Integer; an Integer 12 would never equal a Double 12.0.
     */
    private static final List<Object> FULL = Arrays.<Object>asList(7, true, "Rye", "0123", "SK-7", 14.99, 12.5, 40,
            "Mfr", 9, 2, "Brnd", "$14.99", "$12.50", "rye.png", "750ml", false, 33, 5, "3 left", 3, true, false, true, 70);
    private static final List<Object> NULLS = Arrays.<Object>asList(8, false, null, null, null, null, null, 1,
            null, 4, 6, null, null, null, null, null, true, 11, 0, null, 13, false, true, false, null);

    @Test
    public void everyFieldComesBackFromEachWayOfStoring() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        for (List<Object> v : Arrays.asList(FULL, NULLS)) {
            JSONObject json = new JSONObject();
            for (int i = 0; i < NAMES.length; i++) {
                // A Java null goes in as JSONObject.NULL because org.json's put with a null value
                // removes the key, and the null case should hold keys that are present with null
                // values.
                json.put(NAMES[i], v.get(i) == null ? JSONObject.NULL : v.get(i));
            }
            check(v, Proxy.createOrUpdateUsingJsonObject(realm, json, false));
            check(v, Proxy.createUsingJsonStream(realm, new JsonReader(new StringReader(json.toString()))));
            check(v, realm.copyToRealm(unmanaged(v)));
            // One map is shared by all the insert calls. They record each unmanaged object's row
            // index in it, which is how the iterator forms below are read back.
            Map<RealmModel, Long> cache = new HashMap<>();
            // The single-object insert returns the row index, which row turns into a managed
            // object.
            check(v, row(realm, Proxy.insert(realm, unmanaged(v), cache)));
            check(v, row(realm, Proxy.insertOrUpdate(realm, unmanaged(v), cache)));
            // a and b are separate instances, so each gets its own entry in the cache to look up
            // afterwards.
            ProductModel a = unmanaged(v);
            ProductModel b = unmanaged(v);
            Proxy.insert(realm, Collections.singletonList(a).iterator(), cache);
            Proxy.insertOrUpdate(realm, Collections.singletonList(b).iterator(), cache);
            check(v, row(realm, cache.get(a)));
            check(v, row(realm, cache.get(b)));
        }
    }

    private static void check(List<Object> expected, ProductModel managed) {
        // A managed result must be a proxy, so its values are read through the proxy's column
        // accessors.
        assertTrue(managed instanceof RealmObjectProxy);
        assertEquals(expected, values(managed));
        // A current depth of 0 and a maximum depth of 0 copy this object alone. A new map each
        // time means no earlier copy is reused.
        ProductModel detached = Proxy.createDetachedCopy(managed, 0, 0, new HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>>());
        // The copy is a plain ProductModel, so here the values come from ordinary fields.
        assertFalse(detached instanceof RealmObjectProxy);
        assertEquals(expected, values(detached));
    }

    /** The managed product of a stored row, bound as the proxy binds its own copies. */
    private static ProductModel row(Realm realm, long index) {
        // The proxy binds itself to whatever this thread-local context holds while it is being
        // constructed. So the context is set just before construction, accepting no default values
        // and excluding no fields, and it is cleared in finally so that later objects on this
        // thread are not bound to this row.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, realm.getTable(ProductModel.class).getUncheckedRow(index),
                realm.getSchema().getColumnInfo(ProductModel.class), false, Collections.<String>emptyList());
        try {
            return new com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxy();
        } finally {
            context.clear();
        }
    }

    private static ProductModel unmanaged(List<Object> v) {
        ProductModel p = new ProductModel();
        // This compiles because ProductModel implements the proxy interface; on an unmanaged
        // object each realmSet$ writes the object's own field. A value of the wrong boxed type in
        // the list fails with a ClassCastException at its cast.
        com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface f = p;
        f.realmSet$pid((Integer) v.get(0));
        f.realmSet$isFavorite((Boolean) v.get(1));
        f.realmSet$productName((String) v.get(2));
        f.realmSet$UPC((String) v.get(3));
        f.realmSet$SKU((String) v.get(4));
        f.realmSet$price((Double) v.get(5));
        f.realmSet$offerPrice((Double) v.get(6));
        f.realmSet$stock((Integer) v.get(7));
        f.realmSet$Manufacturer((String) v.get(8));
        f.realmSet$Popularity((Integer) v.get(9));
        f.realmSet$inCart((Integer) v.get(10));
        f.realmSet$Brand((String) v.get(11));
        f.realmSet$priceDisplay((String) v.get(12));
        f.realmSet$offerPriceDisplay((String) v.get(13));
        f.realmSet$productImg((String) v.get(14));
        f.realmSet$size((String) v.get(15));
        f.realmSet$cartStatus((Boolean) v.get(16));
        f.realmSet$inventory((Integer) v.get(17));
        f.realmSet$dealId((Integer) v.get(18));
        f.realmSet$dealInventoryMessage((String) v.get(19));
        f.realmSet$dealInventory((Integer) v.get(20));
        f.realmSet$isBottleLimitAtRetail((Boolean) v.get(21));
        f.realmSet$isUnLimited((Boolean) v.get(22));
        f.realmSet$isTopPicks((Boolean) v.get(23));
        f.realmSet$productId((Integer) v.get(24));
        return p;
    }

    /**
     * Reads in NAMES order. The parameter type lets it take both managed and detached objects,
     * since both implement the interface.
     */
    private static List<Object> values(com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface f) {
        return Arrays.<Object>asList(f.realmGet$pid(), f.realmGet$isFavorite(), f.realmGet$productName(),
                f.realmGet$UPC(), f.realmGet$SKU(), f.realmGet$price(), f.realmGet$offerPrice(), f.realmGet$stock(),
                f.realmGet$Manufacturer(), f.realmGet$Popularity(), f.realmGet$inCart(), f.realmGet$Brand(),
                f.realmGet$priceDisplay(), f.realmGet$offerPriceDisplay(), f.realmGet$productImg(), f.realmGet$size(),
                f.realmGet$cartStatus(), f.realmGet$inventory(), f.realmGet$dealId(), f.realmGet$dealInventoryMessage(),
                f.realmGet$dealInventory(), f.realmGet$isBottleLimitAtRetail(), f.realmGet$isUnLimited(),
                f.realmGet$isTopPicks(), f.realmGet$productId());
    }

    /** Names the proxy class shortly for its static calls; instances are always of the proxy class itself. */
    private static final class Proxy extends com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxy {
    }
}
