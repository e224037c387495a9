/*
 * Maps ProductModel objects onto a 25-column Realm table through a subclass proxy whose overridden
 * accessors read and write a native Row instead of Java fields. ProductModelColumnInfo resolves
 * each property name to a column index once per schema, and every accessor, insert and copy path
 * here reads those indexes. Objects enter the table four ways: from a JSONObject, from a streaming
 * JsonReader, by copying an unmanaged instance through OsObjectBuilder, or by bulk native inserts;
 * createDetachedCopy goes the other way. A proxy is constructed only after the thread-local
 * BaseRealm.objectContext holds its Realm, row and column info, which realm$injectObjectContext
 * copies into proxyState before the constructor body runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galnevel.clocktower.Pojo.Response.Product.ProductModel;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance stands for one stored row: every realmGet$/realmSet$ override here goes to
 * proxyState's row at the column index held in columnInfo rather than to an inherited field.
 * Identity for equals and hashCode is the Realm path, table name and row index, not the field
 * values.
 */
@SuppressWarnings("all")
public class com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxy extends ProductModel
    implements RealmObjectProxy, com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface {

    /**
     * Holds the column index of each persisted property for one opened schema; accessors and
     * insert paths address rows with these longs, so they must match the table the Realm actually
     * opened. The index fields are plain mutable longs because copy() overwrites them when a copy
     * of the column info is made.
     */
    static final class ProductModelColumnInfo extends ColumnInfo {
        /**
         * Column index for pid; each of the following *Index fields works the same way, one per
         * persisted property, filled either by addColumnDetails in the schema constructor or by
         * copy().
         */
        long pidIndex;
        long isFavoriteIndex;
        long productNameIndex;
        long UPCIndex;
        long SKUIndex;
        long priceIndex;
        long offerPriceIndex;
        long stockIndex;
        long ManufacturerIndex;
        long PopularityIndex;
        long inCartIndex;
        long BrandIndex;
        long priceDisplayIndex;
        long offerPriceDisplayIndex;
        long productImgIndex;
        long sizeIndex;
        long cartStatusIndex;
        long inventoryIndex;
        long dealIdIndex;
        long dealInventoryMessageIndex;
        long dealInventoryIndex;
        long isBottleLimitAtRetailIndex;
        long isUnLimitedIndex;
        long isTopPicksIndex;
        long productIdIndex;
        /**
         * Highest column index reported by the object schema; copy() passes it to the
         * OsObjectBuilder constructor together with the table.
         */
        long maxColumnIndexValue;

        /**
         * Looks up each property by name in the ProductModel object schema and records the index
         * it returns. The object name here must equal getSimpleClassName and INTERNAL_CLASS_NAME,
         * or the lookup targets a different schema entry.
         */
        ProductModelColumnInfo(OsSchemaInfo schemaInfo) {
            // 25 is the number of properties registered below; adding a property means raising
            // this and the count given to OsObjectSchemaInfo.Builder together.
            super(25);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProductModel");
            // The Java field name and the stored property name are passed as the same string, so
            // no property is renamed in storage; changing only one of the two strings would break
            // the match.
            this.pidIndex = addColumnDetails("pid", "pid", objectSchemaInfo);
            this.isFavoriteIndex = addColumnDetails("isFavorite", "isFavorite", objectSchemaInfo);
            this.productNameIndex = addColumnDetails("productName", "productName", objectSchemaInfo);
            this.UPCIndex = addColumnDetails("UPC", "UPC", objectSchemaInfo);
            this.SKUIndex = addColumnDetails("SKU", "SKU", objectSchemaInfo);
            this.priceIndex = addColumnDetails("price", "price", objectSchemaInfo);
            this.offerPriceIndex = addColumnDetails("offerPrice", "offerPrice", objectSchemaInfo);
            this.stockIndex = addColumnDetails("stock", "stock", objectSchemaInfo);
            this.ManufacturerIndex = addColumnDetails("Manufacturer", "Manufacturer", objectSchemaInfo);
            this.PopularityIndex = addColumnDetails("Popularity", "Popularity", objectSchemaInfo);
            this.inCartIndex = addColumnDetails("inCart", "inCart", objectSchemaInfo);
            this.BrandIndex = addColumnDetails("Brand", "Brand", objectSchemaInfo);
            this.priceDisplayIndex = addColumnDetails("priceDisplay", "priceDisplay", objectSchemaInfo);
            this.offerPriceDisplayIndex = addColumnDetails("offerPriceDisplay", "offerPriceDisplay", objectSchemaInfo);
            this.productImgIndex = addColumnDetails("productImg", "productImg", objectSchemaInfo);
            this.sizeIndex = addColumnDetails("size", "size", objectSchemaInfo);
            this.cartStatusIndex = addColumnDetails("cartStatus", "cartStatus", objectSchemaInfo);
            this.inventoryIndex = addColumnDetails("inventory", "inventory", objectSchemaInfo);
            this.dealIdIndex = addColumnDetails("dealId", "dealId", objectSchemaInfo);
            this.dealInventoryMessageIndex = addColumnDetails("dealInventoryMessage", "dealInventoryMessage", objectSchemaInfo);
            this.dealInventoryIndex = addColumnDetails("dealInventory", "dealInventory", objectSchemaInfo);
            this.isBottleLimitAtRetailIndex = addColumnDetails("isBottleLimitAtRetail", "isBottleLimitAtRetail", objectSchemaInfo);
            this.isUnLimitedIndex = addColumnDetails("isUnLimited", "isUnLimited", objectSchemaInfo);
            this.isTopPicksIndex = addColumnDetails("isTopPicks", "isTopPicks", objectSchemaInfo);
            this.productIdIndex = addColumnDetails("productId", "productId", objectSchemaInfo);
            // Read after every property has been registered, so it covers all the indexes assigned
            // above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean): the base class copies its own state from src, then copy(src,
         * this) fills the 26 long fields, 25 indexes plus maxColumnIndexValue, that the base class
         * does not know about.
         */
        ProductModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new ColumnInfo carrying the same indexes, in the mutable or immutable form
         * requested; the indexes are primitive longs, so the copy does not share them with this
         * instance.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProductModelColumnInfo(this, mutable);
        }

        /**
         * Copies every index plus maxColumnIndexValue field by field. Both arguments are cast to
         * ProductModelColumnInfo, so passing column info of another class throws
         * ClassCastException; a newly added property must be copied here too, or its index stays
         * at the long default of 0 in copies.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProductModelColumnInfo src = (ProductModelColumnInfo) rawSrc;
            final ProductModelColumnInfo dst = (ProductModelColumnInfo) rawDst;
            dst.pidIndex = src.pidIndex;
            dst.isFavoriteIndex = src.isFavoriteIndex;
            dst.productNameIndex = src.productNameIndex;
            dst.UPCIndex = src.UPCIndex;
            dst.SKUIndex = src.SKUIndex;
            dst.priceIndex = src.priceIndex;
            dst.offerPriceIndex = src.offerPriceIndex;
            dst.stockIndex = src.stockIndex;
            dst.ManufacturerIndex = src.ManufacturerIndex;
            dst.PopularityIndex = src.PopularityIndex;
            dst.inCartIndex = src.inCartIndex;
            dst.BrandIndex = src.BrandIndex;
            dst.priceDisplayIndex = src.priceDisplayIndex;
            dst.offerPriceDisplayIndex = src.offerPriceDisplayIndex;
            dst.productImgIndex = src.productImgIndex;
            dst.sizeIndex = src.sizeIndex;
            dst.cartStatusIndex = src.cartStatusIndex;
            dst.inventoryIndex = src.inventoryIndex;
            dst.dealIdIndex = src.dealIdIndex;
            dst.dealInventoryMessageIndex = src.dealInventoryMessageIndex;
            dst.dealInventoryIndex = src.dealInventoryIndex;
            dst.isBottleLimitAtRetailIndex = src.isBottleLimitAtRetailIndex;
            dst.isUnLimitedIndex = src.isUnLimitedIndex;
            dst.isTopPicksIndex = src.isTopPicksIndex;
            dst.productIdIndex = src.productIdIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo; it describes
     * the schema this proxy expects, independent of any opened Realm file.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext and null until then; every accessor dereferences it
     * without a null check.
     */
    private ProductModelColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm, row, default-value flag and excluded fields; also null until
     * injection, which the constructor body depends on.
     */
    private ProxyState<ProductModel> proxyState;

    /**
     * Marks construction as finished, so from here on setter calls take the direct row path.
     * proxyState must already be set when this body runs, which requires the thread-local object
     * context to be filled beforehand as newProxyInstance does; otherwise this line throws
     * NullPointerException.
     */
    com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column info and flags currently held in the thread-local
     * BaseRealm.objectContext. It only reads the context; clearing it is left to the caller, as
     * newProxyInstance does right after construction.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early when already bound, so a second call cannot rebind the proxy to whatever
        // row the context holds at that later time.
        if (this.proxyState != null) {
            return;
        }
        // objectContext is per thread, so injection sees only what the same thread stored just
        // before creating the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with ProductModel column info; newProxyInstance
        // passes realm.getSchema().getColumnInfo(ProductModel.class) for exactly this.
        this.columnInfo = (ProductModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ProductModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Carries the flag that decides whether setter calls made during construction are written
        // or dropped; newProxyInstance passes false, so they are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded field names travel into the proxy state; newProxyInstance supplies an empty
        // list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the INTEGER column as a long and narrows it to int, keeping only the low 32 bits: a
     * stored 4294967297 would come back as 1. Values written by realmSet$pid start as int and so
     * round-trip exactly.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$pid() {
        // Validates the owning Realm before the row is touched; every accessor in this class opens
        // with the same call.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pidIndex);
    }

    /**
     * Two paths: while the proxy is still under construction the write goes through the row's
     * Table and only if the context accepted default values; once construction has finished it
     * validates the Realm and writes straight to the row. With the context set by newProxyInstance
     * the first path returns without writing.
     */
    @Override
    public void realmSet$pid(int value) {
        if (proxyState.isUnderConstruction()) {
            // Dropping the value here means a construction-time assignment leaves the content
            // already in the row unchanged.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the Table using the row's index rather than through the Row itself;
            // the trailing true appears on every construction-time write in this class, while the
            // native inserts further down pass false.
            row.getTable().setLong(columnInfo.pidIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.pidIndex, value);
        }
    }

    /**
     * BOOLEAN column that the schema marks required, so there is no isNull check before
     * getBoolean.
     */
    @Override
    public boolean realmGet$isFavorite() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFavoriteIndex);
    }

    /**
     * Same two-path write as realmSet$pid; there is no null branch because the parameter is a
     * primitive boolean and the column is required.
     */
    @Override
    public void realmSet$isFavorite(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFavoriteIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isFavoriteIndex, value);
        }
    }

    /**
     * Nullable STRING column; the value from getString is returned unchanged, with no isNull check
     * of the kind the Double and Integer getters make.
     */
    @Override
    public String realmGet$productName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productNameIndex);
    }

    /**
     * Null and non-null are split in both paths: null goes to setNull, anything else to setString.
     * An empty string is stored as a string, not turned into null.
     */
    @Override
    public void realmSet$productName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The Table-level write has its own null call, so a nullable column is cleared
            // explicitly even during construction.
            if (value == null) {
                row.getTable().setNull(columnInfo.productNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.productNameIndex, row.getIndex(), value, true);
            }
        } else {
            // After construction the Realm is validated once, before either of the two writes.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.productNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.productNameIndex, value);
            }
        }
    }

    /**
     * Returns UPC as text; because it is a STRING column, a value such as "00123" keeps its
     * leading zeros on the round trip.
     */
    @Override
    public String realmGet$UPC() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.UPCIndex);
    }

    /**
     * On a managed proxy, createOrUpdateUsingJsonObject calls this for each UPC key it finds,
     * passing null when the JSON value is null.
     */
    @Override
    public void realmSet$UPC(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UPCIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.UPCIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.UPCIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.UPCIndex, value);
            }
        }
    }

    /**
     * Nullable like UPC; both JSON readers map a JSON null for SKU to null here instead of
     * throwing.
     */
    @Override
    public String realmGet$SKU() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SKUIndex);
    }

    /**
     * Nullable-string write; in the construction branch a value arriving while default values are
     * refused is discarded before the null test is even reached.
     */
    @Override
    public void realmSet$SKU(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SKUIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.SKUIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.SKUIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.SKUIndex, value);
            }
        }
    }

    /**
     * DOUBLE column that may be null: isNull is tested first, because getDouble returns a
     * primitive double that cannot express absence, and the boxed Double return lets callers see
     * it.
     */
    @Override
    public Double realmGet$price() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.priceIndex)) {
            return null;
        }
        // Autoboxed on return, so a stored 9.5 comes back as Double 9.5.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.priceIndex);
    }

    /**
     * The Double is unboxed for setDouble only after the null test, so passing null never reaches
     * an unboxing NullPointerException.
     */
    @Override
    public void realmSet$price(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.priceIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.priceIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.priceIndex);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.priceIndex, value);
            }
        }
    }

    /**
     * Same null-aware read as realmGet$price but on the offerPrice column; the two prices are
     * stored independently and nothing here relates them.
     */
    @Override
    public Double realmGet$offerPrice() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.offerPriceIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.offerPriceIndex);
    }

    /**
     * Writes or clears offerPrice; each of the four branches touches only offerPriceIndex, leaving
     * price alone.
     */
    @Override
    public void realmSet$offerPrice(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.offerPriceIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.offerPriceIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.offerPriceIndex);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.offerPriceIndex, value);
            }
        }
    }

    /**
     * Required INTEGER read through getLong and narrowed to int; the schema marks it required, so
     * there is no null branch.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$stock() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stockIndex);
    }

    /**
     * The int is widened to long for setLong, so every int, negative ones included, is stored
     * exactly: -3 reads back as -3.
     */
    @Override
    public void realmSet$stock(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stockIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.stockIndex, value);
        }
    }

    /**
     * The capitalised name is used verbatim as column and JSON key; the JSON readers match
     * 'Manufacturer' case-sensitively, so a key spelled 'manufacturer' is not applied.
     */
    @Override
    public String realmGet$Manufacturer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ManufacturerIndex);
    }

    /**
     * Nullable-string write; in the construction branch null maps to Table.setNull with the same
     * trailing flag as a non-null value.
     */
    @Override
    public void realmSet$Manufacturer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ManufacturerIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ManufacturerIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ManufacturerIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.ManufacturerIndex, value);
            }
        }
    }

    /**
     * Required integer, narrowed from long like the other int getters.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$Popularity() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.PopularityIndex);
    }

    /**
     * Popularity is written without a range check; 0, negative values and Integer.MAX_VALUE are
     * all stored as given.
     */
    @Override
    public void realmSet$Popularity(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.PopularityIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.PopularityIndex, value);
        }
    }

    /**
     * Stored as INTEGER, not BOOLEAN, so values other than 0 and 1 are kept and returned as they
     * are.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$inCart() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.inCartIndex);
    }

    /**
     * Any int goes into inCart; cartStatus is a separate BOOLEAN column and nothing here keeps the
     * two in step.
     */
    @Override
    public void realmSet$inCart(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.inCartIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.inCartIndex, value);
        }
    }

    /**
     * Column and JSON key are the capitalised 'Brand', matched case-sensitively by both JSON
     * readers.
     */
    @Override
    public String realmGet$Brand() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.BrandIndex);
    }

    /**
     * Nullable-string write on BrandIndex with the same construction-time and post-construction
     * paths as productName.
     */
    @Override
    public void realmSet$Brand(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BrandIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.BrandIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.BrandIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.BrandIndex, value);
            }
        }
    }

    /**
     * Text column stored separately from the numeric price; nothing here derives one from the
     * other, so the two can disagree.
     */
    @Override
    public String realmGet$priceDisplay() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.priceDisplayIndex);
    }

    /**
     * Stores priceDisplay as text or null, with no formatting applied; the string is kept exactly
     * as passed.
     */
    @Override
    public void realmSet$priceDisplay(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.priceDisplayIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.priceDisplayIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.priceDisplayIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.priceDisplayIndex, value);
            }
        }
    }

    /**
     * Text counterpart of offerPrice, read on its own with no link to the numeric column.
     */
    @Override
    public String realmGet$offerPriceDisplay() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.offerPriceDisplayIndex);
    }

    /**
     * Writes offerPriceDisplay only; neither offerPrice nor priceDisplay is touched.
     */
    @Override
    public void realmSet$offerPriceDisplay(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.offerPriceDisplayIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.offerPriceDisplayIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.offerPriceDisplayIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.offerPriceDisplayIndex, value);
            }
        }
    }

    /**
     * Returned exactly as stored; no parsing or checking of the text happens here.
     */
    @Override
    public String realmGet$productImg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productImgIndex);
    }

    /**
     * Nullable-string write; clearing productImg needs an explicit null, since an empty string is
     * stored as a value.
     */
    @Override
    public void realmSet$productImg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productImgIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.productImgIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.productImgIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.productImgIndex, value);
            }
        }
    }

    /**
     * size is a STRING column, so values are free text rather than numbers.
     */
    @Override
    public String realmGet$size() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sizeIndex);
    }

    /**
     * Nullable-string write on sizeIndex following the same branch structure as the other string
     * setters.
     */
    @Override
    public void realmSet$size(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sizeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sizeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.sizeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.sizeIndex, value);
            }
        }
    }

    /**
     * Required BOOLEAN; a JSON null for cartStatus throws before this column is touched.
     */
    @Override
    public boolean realmGet$cartStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.cartStatusIndex);
    }

    /**
     * Primitive boolean write with no null branch, through the Table while under construction and
     * through the Row afterwards.
     */
    @Override
    public void realmSet$cartStatus(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.cartStatusIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.cartStatusIndex, value);
        }
    }

    /**
     * Required INTEGER; the narrowing from long is exact for values stored through
     * realmSet$inventory.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$inventory() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.inventoryIndex);
    }

    /**
     * Written on its own; no comparison with stock or dealInventory is made.
     */
    @Override
    public void realmSet$inventory(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.inventoryIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.inventoryIndex, value);
        }
    }

    /**
     * Required int column with no null branch, so the absence of a deal cannot be stored as null
     * here.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$dealId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dealIdIndex);
    }

    /**
     * The id is written unchecked; this setter does not look it up anywhere.
     */
    @Override
    public void realmSet$dealId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dealIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.dealIdIndex, value);
        }
    }

    /**
     * Nullable text; both JSON readers store null here for an explicit JSON null.
     */
    @Override
    public String realmGet$dealInventoryMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dealInventoryMessageIndex);
    }

    /**
     * Nullable-string write on dealInventoryMessageIndex; null clears the column in either path.
     */
    @Override
    public void realmSet$dealInventoryMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dealInventoryMessageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dealInventoryMessageIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.dealInventoryMessageIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.dealInventoryMessageIndex, value);
            }
        }
    }

    /**
     * Required integer count, narrowed from the stored long.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$dealInventory() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dealInventoryIndex);
    }

    /**
     * Widened to long and written with no range check; negative counts are stored as given.
     */
    @Override
    public void realmSet$dealInventory(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dealInventoryIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.dealInventoryIndex, value);
        }
    }

    /**
     * Required BOOLEAN; both JSON readers refuse a null here with IllegalArgumentException.
     */
    @Override
    public boolean realmGet$isBottleLimitAtRetail() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBottleLimitAtRetailIndex);
    }

    /**
     * Primitive boolean write; during construction it is honoured only when the context accepts
     * default values.
     */
    @Override
    public void realmSet$isBottleLimitAtRetail(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isBottleLimitAtRetailIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isBottleLimitAtRetailIndex, value);
        }
    }

    /**
     * Required BOOLEAN read straight from the row after the validity check.
     */
    @Override
    public boolean realmGet$isUnLimited() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isUnLimitedIndex);
    }

    /**
     * Boolean write with the same guard and two paths as the other boolean setters.
     */
    @Override
    public void realmSet$isUnLimited(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isUnLimitedIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isUnLimitedIndex, value);
        }
    }

    /**
     * Required BOOLEAN; there is no null state, only true or false.
     */
    @Override
    public boolean realmGet$isTopPicks() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isTopPicksIndex);
    }

    /**
     * Boolean write on isTopPicksIndex; outside construction it validates the Realm first.
     */
    @Override
    public void realmSet$isTopPicks(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isTopPicksIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isTopPicksIndex, value);
        }
    }

    /**
     * Unlike pid, productId is a nullable INTEGER: isNull is checked first, then the long is
     * narrowed to int and boxed into Integer. A row with no productId yields null, not 0.
     */
    @Override
    public Integer realmGet$productId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.productIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.productIdIndex);
    }

    /**
     * The boxed Integer parameter is what allows the column to be cleared; a non-null value is
     * unboxed and widened to long for setLong.
     */
    @Override
    public void realmSet$productId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.productIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.productIdIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.productIdIndex, value);
            }
        }
    }

    /**
     * Declares the 25 properties in the same order as ProductModelColumnInfo registers them. The
     * last boolean is true for exactly the 12 int and boolean fields, the same fields whose JSON
     * null raises a non-nullable exception, and false for the String, Double and Integer fields
     * that accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 25 matches the number of addPersistedProperty calls below and the super(25) in
        // ProductModelColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ProductModel", 25, 0);
        // The last argument is true for pid, a primitive int that both JSON readers refuse to set
        // to null.
        builder.addPersistedProperty("pid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isFavorite", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("productName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("UPC", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("SKU", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("price", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("offerPrice", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("stock", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("Manufacturer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Popularity", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("inCart", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("Brand", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("priceDisplay", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("offerPriceDisplay", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("productImg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("size", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cartStatus", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("inventory", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("dealId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("dealInventoryMessage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dealInventory", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isBottleLimitAtRetail", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isUnLimited", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isTopPicks", RealmFieldType.BOOLEAN, false, false, true);
        // productId is the only INTEGER property whose last flag is false, which matches its boxed
        // Integer accessors.
        builder.addPersistedProperty("productId", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info against an opened schema; the schema must contain a ProductModel object,
     * since the constructor looks it up by that name.
     */
    public static ProductModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductModelColumnInfo(schemaInfo);
    }

    /**
     * Must stay identical to the name used in the schema lookups and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "ProductModel";
    }

    /**
     * Exposes the same table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ProductModel";
    }

    /**
     * Creates a managed row first, then copies only the keys present in json onto it through the
     * proxy setters; absent keys leave their columns as the new row holds them. A JSON null for a
     * required field throws IllegalArgumentException, while for a nullable field it stores null.
     * The row already exists when keys are read, so an exception part-way comes after the earlier
     * keys have been applied.
     */
    @SuppressWarnings("cast")
    public static ProductModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        final ProductModel obj = realm.createObjectInternal(ProductModel.class, true, Collections.<String> emptyList());
        final com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface objProxy = (com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface) obj;
        // has() is tested before isNull(), which tells a missing key from an explicit null: a
        // missing pid leaves the column untouched, a null pid throws.
        if (json.has("pid")) {
            if (json.isNull("pid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
            }
            // org.json's getInt accepts numbers and numeric strings and throws JSONException
            // otherwise; a fractional 3.9 is truncated to 3.
            objProxy.realmSet$pid((int) json.getInt("pid"));
        }
        if (json.has("isFavorite")) {
            if (json.isNull("isFavorite")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorite' to null.");
            }
            // getBoolean accepts the boolean literals and the strings "true" or "false" in any
            // letter case; any other value throws JSONException.
            objProxy.realmSet$isFavorite((boolean) json.getBoolean("isFavorite"));
        }
        if (json.has("productName")) {
            if (json.isNull("productName")) {
                // An explicit JSON null clears productName, while a missing key keeps the value
                // the new row started with.
                objProxy.realmSet$productName(null);
            } else {
                // getString on a non-string value returns its text form, so a JSON number 12 is
                // stored as "12".
                objProxy.realmSet$productName((java.lang.String) json.getString("productName"));
            }
        }
        if (json.has("UPC")) {
            if (json.isNull("UPC")) {
                objProxy.realmSet$UPC(null);
            } else {
                objProxy.realmSet$UPC((java.lang.String) json.getString("UPC"));
            }
        }
        if (json.has("SKU")) {
            if (json.isNull("SKU")) {
                objProxy.realmSet$SKU(null);
            } else {
                objProxy.realmSet$SKU((java.lang.String) json.getString("SKU"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                objProxy.realmSet$price(null);
            } else {
                // getDouble also parses numeric strings, so a price given as "4.99" is stored as
                // 4.99.
                objProxy.realmSet$price((double) json.getDouble("price"));
            }
        }
        if (json.has("offerPrice")) {
            if (json.isNull("offerPrice")) {
                objProxy.realmSet$offerPrice(null);
            } else {
                objProxy.realmSet$offerPrice((double) json.getDouble("offerPrice"));
            }
        }
        if (json.has("stock")) {
            if (json.isNull("stock")) {
                // stock, like pid, may be absent but must not be null.
                throw new IllegalArgumentException("Trying to set non-nullable field 'stock' to null.");
            }
            objProxy.realmSet$stock((int) json.getInt("stock"));
        }
        if (json.has("Manufacturer")) {
            if (json.isNull("Manufacturer")) {
                objProxy.realmSet$Manufacturer(null);
            } else {
                objProxy.realmSet$Manufacturer((java.lang.String) json.getString("Manufacturer"));
            }
        }
        if (json.has("Popularity")) {
            if (json.isNull("Popularity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Popularity' to null.");
            }
            objProxy.realmSet$Popularity((int) json.getInt("Popularity"));
        }
        if (json.has("inCart")) {
            if (json.isNull("inCart")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'inCart' to null.");
            }
            objProxy.realmSet$inCart((int) json.getInt("inCart"));
        }
        if (json.has("Brand")) {
            if (json.isNull("Brand")) {
                objProxy.realmSet$Brand(null);
            } else {
                objProxy.realmSet$Brand((java.lang.String) json.getString("Brand"));
            }
        }
        if (json.has("priceDisplay")) {
            if (json.isNull("priceDisplay")) {
                objProxy.realmSet$priceDisplay(null);
            } else {
                objProxy.realmSet$priceDisplay((java.lang.String) json.getString("priceDisplay"));
            }
        }
        if (json.has("offerPriceDisplay")) {
            if (json.isNull("offerPriceDisplay")) {
                objProxy.realmSet$offerPriceDisplay(null);
            } else {
                objProxy.realmSet$offerPriceDisplay((java.lang.String) json.getString("offerPriceDisplay"));
            }
        }
        if (json.has("productImg")) {
            if (json.isNull("productImg")) {
                objProxy.realmSet$productImg(null);
            } else {
                objProxy.realmSet$productImg((java.lang.String) json.getString("productImg"));
            }
        }
        if (json.has("size")) {
            if (json.isNull("size")) {
                objProxy.realmSet$size(null);
            } else {
                objProxy.realmSet$size((java.lang.String) json.getString("size"));
            }
        }
        if (json.has("cartStatus")) {
            if (json.isNull("cartStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cartStatus' to null.");
            }
            objProxy.realmSet$cartStatus((boolean) json.getBoolean("cartStatus"));
        }
        if (json.has("inventory")) {
            if (json.isNull("inventory")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'inventory' to null.");
            }
            objProxy.realmSet$inventory((int) json.getInt("inventory"));
        }
        if (json.has("dealId")) {
            if (json.isNull("dealId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dealId' to null.");
            }
            objProxy.realmSet$dealId((int) json.getInt("dealId"));
        }
        if (json.has("dealInventoryMessage")) {
            if (json.isNull("dealInventoryMessage")) {
                objProxy.realmSet$dealInventoryMessage(null);
            } else {
                objProxy.realmSet$dealInventoryMessage((java.lang.String) json.getString("dealInventoryMessage"));
            }
        }
        if (json.has("dealInventory")) {
            if (json.isNull("dealInventory")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dealInventory' to null.");
            }
            objProxy.realmSet$dealInventory((int) json.getInt("dealInventory"));
        }
        if (json.has("isBottleLimitAtRetail")) {
            if (json.isNull("isBottleLimitAtRetail")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBottleLimitAtRetail' to null.");
            }
            objProxy.realmSet$isBottleLimitAtRetail((boolean) json.getBoolean("isBottleLimitAtRetail"));
        }
        if (json.has("isUnLimited")) {
            if (json.isNull("isUnLimited")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUnLimited' to null.");
            }
            objProxy.realmSet$isUnLimited((boolean) json.getBoolean("isUnLimited"));
        }
        if (json.has("isTopPicks")) {
            if (json.isNull("isTopPicks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isTopPicks' to null.");
            }
            objProxy.realmSet$isTopPicks((boolean) json.getBoolean("isTopPicks"));
        }
        // productId is the one integer key that accepts null, storing null instead of throwing as
        // pid does.
        if (json.has("productId")) {
            if (json.isNull("productId")) {
                objProxy.realmSet$productId(null);
            } else {
                objProxy.realmSet$productId((int) json.getInt("productId"));
            }
        }
        // Returns the managed proxy created at the start, not an unmanaged copy.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new unmanaged ProductModel, then stores it in
     * one step with copyToRealm. Nothing reaches the Realm until the end, so a null for a required
     * field or a malformed value throws before any row exists. Unlisted keys are skipped, and a
     * repeated key is applied again, so its last occurrence wins.
     */
    @SuppressWarnings("cast")
    public static ProductModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final ProductModel obj = new ProductModel();
        final com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface objProxy = (com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject fails otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("pid")) {
                // peek tells a JSON null apart from a number before nextInt would try to consume
                // it.
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, leaving the reader just past
                    // the pid value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
                } else {
                    // nextInt also accepts a quoted numeric string, but a value such as 2.5 that
                    // is not exactly an int throws NumberFormatException.
                    objProxy.realmSet$pid((int) reader.nextInt());
                }
            } else if (name.equals("isFavorite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorite' to null.");
                } else {
                    // nextBoolean accepts only the boolean literals; a quoted "true" throws
                    // IllegalStateException.
                    objProxy.realmSet$isFavorite((boolean) reader.nextBoolean());
                }
            } else if (name.equals("productName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productName(null);
                } else {
                    // nextString also returns a number as its literal text, so 12 becomes "12".
                    objProxy.realmSet$productName((java.lang.String) reader.nextString());
                }
            } else if (name.equals("UPC")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$UPC(null);
                } else {
                    objProxy.realmSet$UPC((java.lang.String) reader.nextString());
                }
            } else if (name.equals("SKU")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$SKU(null);
                } else {
                    objProxy.realmSet$SKU((java.lang.String) reader.nextString());
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$price(null);
                } else {
                    // nextDouble parses quoted numbers too; NaN and infinities are refused unless
                    // the reader is lenient.
                    objProxy.realmSet$price((double) reader.nextDouble());
                }
            } else if (name.equals("offerPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$offerPrice(null);
                } else {
                    objProxy.realmSet$offerPrice((double) reader.nextDouble());
                }
            } else if (name.equals("stock")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stock' to null.");
                } else {
                    objProxy.realmSet$stock((int) reader.nextInt());
                }
            } else if (name.equals("Manufacturer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Manufacturer(null);
                } else {
                    objProxy.realmSet$Manufacturer((java.lang.String) reader.nextString());
                }
            } else if (name.equals("Popularity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Popularity' to null.");
                } else {
                    objProxy.realmSet$Popularity((int) reader.nextInt());
                }
            } else if (name.equals("inCart")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'inCart' to null.");
                } else {
                    objProxy.realmSet$inCart((int) reader.nextInt());
                }
            } else if (name.equals("Brand")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Brand(null);
                } else {
                    objProxy.realmSet$Brand((java.lang.String) reader.nextString());
                }
            } else if (name.equals("priceDisplay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$priceDisplay(null);
                } else {
                    objProxy.realmSet$priceDisplay((java.lang.String) reader.nextString());
                }
            } else if (name.equals("offerPriceDisplay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$offerPriceDisplay(null);
                } else {
                    objProxy.realmSet$offerPriceDisplay((java.lang.String) reader.nextString());
                }
            } else if (name.equals("productImg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productImg(null);
                } else {
                    objProxy.realmSet$productImg((java.lang.String) reader.nextString());
                }
            } else if (name.equals("size")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$size(null);
                } else {
                    objProxy.realmSet$size((java.lang.String) reader.nextString());
                }
            } else if (name.equals("cartStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cartStatus' to null.");
                } else {
                    objProxy.realmSet$cartStatus((boolean) reader.nextBoolean());
                }
            } else if (name.equals("inventory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'inventory' to null.");
                } else {
                    objProxy.realmSet$inventory((int) reader.nextInt());
                }
            } else if (name.equals("dealId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dealId' to null.");
                } else {
                    objProxy.realmSet$dealId((int) reader.nextInt());
                }
            } else if (name.equals("dealInventoryMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dealInventoryMessage(null);
                } else {
                    objProxy.realmSet$dealInventoryMessage((java.lang.String) reader.nextString());
                }
            } else if (name.equals("dealInventory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dealInventory' to null.");
                } else {
                    objProxy.realmSet$dealInventory((int) reader.nextInt());
                }
            } else if (name.equals("isBottleLimitAtRetail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isBottleLimitAtRetail' to null.");
                } else {
                    objProxy.realmSet$isBottleLimitAtRetail((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isUnLimited")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUnLimited' to null.");
                } else {
                    objProxy.realmSet$isUnLimited((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isTopPicks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isTopPicks' to null.");
                } else {
                    objProxy.realmSet$isTopPicks((boolean) reader.nextBoolean());
                }
            } else if (name.equals("productId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productId(null);
                } else {
                    // productId takes the boxed path: a JSON null stores null, and a number is
                    // read with nextInt and boxed.
                    objProxy.realmSet$productId((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped whole, nested objects and arrays included, so extra
                // members do not break the read.
                reader.skipValue();
            }
        }
        // endObject requires every member to have been consumed, which the skipValue branch
        // ensures for unknown keys.
        reader.endObject();
        // copyToRealm stores the unmanaged object; its managed result is returned, not obj itself.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself when it already belongs to a Realm at the same path, refuses
     * objects managed on another thread, and otherwise reuses a copy already made in this
     * operation or makes a new one. A managed object from a different Realm file on the same
     * thread falls through and is copied like an unmanaged one.
     */
    public static ProductModel copyOrUpdate(Realm realm, ProductModelColumnInfo columnInfo, ProductModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy with no Realm attached skips these checks and is handled like an unmanaged
            // object.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a same-file object from another
                // thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm, so it is returned
                // without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one operation; a hit
        // returns the existing copy, so one source object is stored only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProductModel) cachedRealmObject;
        }

        // Reached for unmanaged objects, objects from another Realm file and objects not yet
        // cached.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all 25 values from the source through the proxy interface, stages them in an
     * OsObjectBuilder, creates one new row and wraps it in a proxy. The source is only read, so
     * the caller must use the returned object to work with the stored row.
     */
    public static ProductModel copy(Realm realm, ProductModelColumnInfo columnInfo, ProductModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check, so a direct call to copy also returns the existing copy for a
        // source already handled.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProductModel) cachedRealmObject;
        }

        com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface realmObjectSource = (com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface) newObject;

        Table table = realm.getTable(ProductModel.class);
        // maxColumnIndexValue and the caller's ImportFlag set go straight to the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.pidIndex, realmObjectSource.realmGet$pid());
        builder.addBoolean(columnInfo.isFavoriteIndex, realmObjectSource.realmGet$isFavorite());
        // Nullable values such as productName, price and productId are passed on without a null
        // check; the builder receives them exactly as read.
        builder.addString(columnInfo.productNameIndex, realmObjectSource.realmGet$productName());
        builder.addString(columnInfo.UPCIndex, realmObjectSource.realmGet$UPC());
        builder.addString(columnInfo.SKUIndex, realmObjectSource.realmGet$SKU());
        builder.addDouble(columnInfo.priceIndex, realmObjectSource.realmGet$price());
        builder.addDouble(columnInfo.offerPriceIndex, realmObjectSource.realmGet$offerPrice());
        builder.addInteger(columnInfo.stockIndex, realmObjectSource.realmGet$stock());
        builder.addString(columnInfo.ManufacturerIndex, realmObjectSource.realmGet$Manufacturer());
        builder.addInteger(columnInfo.PopularityIndex, realmObjectSource.realmGet$Popularity());
        builder.addInteger(columnInfo.inCartIndex, realmObjectSource.realmGet$inCart());
        builder.addString(columnInfo.BrandIndex, realmObjectSource.realmGet$Brand());
        builder.addString(columnInfo.priceDisplayIndex, realmObjectSource.realmGet$priceDisplay());
        builder.addString(columnInfo.offerPriceDisplayIndex, realmObjectSource.realmGet$offerPriceDisplay());
        builder.addString(columnInfo.productImgIndex, realmObjectSource.realmGet$productImg());
        builder.addString(columnInfo.sizeIndex, realmObjectSource.realmGet$size());
        builder.addBoolean(columnInfo.cartStatusIndex, realmObjectSource.realmGet$cartStatus());
        builder.addInteger(columnInfo.inventoryIndex, realmObjectSource.realmGet$inventory());
        builder.addInteger(columnInfo.dealIdIndex, realmObjectSource.realmGet$dealId());
        builder.addString(columnInfo.dealInventoryMessageIndex, realmObjectSource.realmGet$dealInventoryMessage());
        builder.addInteger(columnInfo.dealInventoryIndex, realmObjectSource.realmGet$dealInventory());
        builder.addBoolean(columnInfo.isBottleLimitAtRetailIndex, realmObjectSource.realmGet$isBottleLimitAtRetail());
        builder.addBoolean(columnInfo.isUnLimitedIndex, realmObjectSource.realmGet$isUnLimited());
        builder.addBoolean(columnInfo.isTopPicksIndex, realmObjectSource.realmGet$isTopPicks());
        builder.addInteger(columnInfo.productIdIndex, realmObjectSource.realmGet$productId());

        // The row is created only after every value has been staged, so all 25 columns are written
        // by this single call.
        Row row = builder.createNewObject();
        com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recorded after creation so later lookups of newObject in copyOrUpdate or copy return
        // this proxy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object into a new row with direct native table calls, without building a proxy,
     * and returns the row index. If the object is already managed by a Realm at the same path, its
     * existing index is returned and nothing is written. Null values of nullable fields are
     * skipped rather than written.
     */
    public static long insert(Realm realm, ProductModel object, Map<RealmModel,Long> cache) {
        // Only the Realm path decides whether the object counts as already stored; a managed
        // object from another file gets a new row here.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Returns the existing row index; none of the object's fields are written again.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ProductModel.class);
        // The native pointer is fetched once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        // Column indexes come from this Realm's live schema rather than from a ColumnInfo passed
        // in.
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
        long rowIndex = OsObject.createRow(table);
        // The cache entry is added before the fields are written, mapping the source object to its
        // new row index.
        cache.put(object, rowIndex);
        // Every native write in this method passes false as its last argument; primitive fields
        // are written unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.pidIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$pid(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isFavorite(), false);
        String realmGet$productName = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$productName();
        // Null skips the write, so the new row keeps whatever productName it starts with;
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$productName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, realmGet$productName, false);
        }
        String realmGet$UPC = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$UPC();
        if (realmGet$UPC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UPCIndex, rowIndex, realmGet$UPC, false);
        }
        String realmGet$SKU = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$SKU();
        if (realmGet$SKU != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SKUIndex, rowIndex, realmGet$SKU, false);
        }
        // The boxed Double is unboxed for nativeSetDouble only inside the null check.
        Double realmGet$price = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        }
        Double realmGet$offerPrice = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$offerPrice();
        if (realmGet$offerPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceIndex, rowIndex, realmGet$offerPrice, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stockIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$stock(), false);
        String realmGet$Manufacturer = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$Manufacturer();
        if (realmGet$Manufacturer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerIndex, rowIndex, realmGet$Manufacturer, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.PopularityIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$Popularity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inCartIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$inCart(), false);
        String realmGet$Brand = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$Brand();
        if (realmGet$Brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BrandIndex, rowIndex, realmGet$Brand, false);
        }
        String realmGet$priceDisplay = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$priceDisplay();
        if (realmGet$priceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayIndex, rowIndex, realmGet$priceDisplay, false);
        }
        String realmGet$offerPriceDisplay = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$offerPriceDisplay();
        if (realmGet$offerPriceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayIndex, rowIndex, realmGet$offerPriceDisplay, false);
        }
        String realmGet$productImg = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$productImg();
        if (realmGet$productImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productImgIndex, rowIndex, realmGet$productImg, false);
        }
        String realmGet$size = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeIndex, rowIndex, realmGet$size, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.cartStatusIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$cartStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inventoryIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$inventory(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dealIdIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealId(), false);
        String realmGet$dealInventoryMessage = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealInventoryMessage();
        if (realmGet$dealInventoryMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageIndex, rowIndex, realmGet$dealInventoryMessage, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dealInventoryIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealInventory(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBottleLimitAtRetailIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isBottleLimitAtRetail(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUnLimitedIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isUnLimited(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTopPicksIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isTopPicks(), false);
        Integer realmGet$productId = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId, false);
        }
        // The returned index addresses the new row in the ProductModel table.
        return rowIndex;
    }

    /**
     * Inserts every object from the iterator, looking up the table and column info once for the
     * whole batch. Objects already in cache are skipped, so an iterator of A, B, A creates two
     * rows. Objects managed by a Realm at the same path are recorded with their current row index
     * and get no new row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProductModel.class);
        long tableNativePtr = table.getNativePtr();
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
        ProductModel object = null;
        // Each element is cast to ProductModel, so any other model type in the iterator throws
        // ClassCastException part-way through, after earlier rows were created.
        while (objects.hasNext()) {
            object = (ProductModel) objects.next();
            // The cache belongs to the caller, so objects inserted by an earlier call using the
            // same map are skipped as well.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    // Moves to the next object without creating a row.
                    continue;
                }
                // From here each field is written as in the single-object insert, including
                // skipping null values of nullable fields.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.pidIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$pid(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isFavorite(), false);
                String realmGet$productName = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$productName();
                if (realmGet$productName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, realmGet$productName, false);
                }
                String realmGet$UPC = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$UPC();
                if (realmGet$UPC != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UPCIndex, rowIndex, realmGet$UPC, false);
                }
                String realmGet$SKU = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$SKU();
                if (realmGet$SKU != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SKUIndex, rowIndex, realmGet$SKU, false);
                }
                Double realmGet$price = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
                }
                Double realmGet$offerPrice = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$offerPrice();
                if (realmGet$offerPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceIndex, rowIndex, realmGet$offerPrice, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stockIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$stock(), false);
                String realmGet$Manufacturer = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$Manufacturer();
                if (realmGet$Manufacturer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerIndex, rowIndex, realmGet$Manufacturer, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.PopularityIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$Popularity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.inCartIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$inCart(), false);
                String realmGet$Brand = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$Brand();
                if (realmGet$Brand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BrandIndex, rowIndex, realmGet$Brand, false);
                }
                String realmGet$priceDisplay = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$priceDisplay();
                if (realmGet$priceDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayIndex, rowIndex, realmGet$priceDisplay, false);
                }
                String realmGet$offerPriceDisplay = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$offerPriceDisplay();
                if (realmGet$offerPriceDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayIndex, rowIndex, realmGet$offerPriceDisplay, false);
                }
                String realmGet$productImg = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$productImg();
                if (realmGet$productImg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productImgIndex, rowIndex, realmGet$productImg, false);
                }
                String realmGet$size = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$size();
                if (realmGet$size != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sizeIndex, rowIndex, realmGet$size, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.cartStatusIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$cartStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.inventoryIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$inventory(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dealIdIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealId(), false);
                String realmGet$dealInventoryMessage = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealInventoryMessage();
                if (realmGet$dealInventoryMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageIndex, rowIndex, realmGet$dealInventoryMessage, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dealInventoryIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealInventory(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBottleLimitAtRetailIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isBottleLimitAtRetail(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUnLimitedIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isUnLimited(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isTopPicksIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isTopPicks(), false);
                Integer realmGet$productId = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId, false);
                }
            }
        }
    }

    /**
     * Every object not already managed at this path gets a new row from OsObject.createRow; no
     * existing row is searched for. It differs from insert only in writing an explicit null for
     * each null nullable field.
     */
    public static long insertOrUpdate(Realm realm, ProductModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Same early return as insert: the existing row index, with no fields written.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ProductModel.class);
        long tableNativePtr = table.getNativePtr();
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
        long rowIndex = OsObject.createRow(table);
        // As in insert, the cache entry is made before the field writes.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.pidIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$pid(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isFavorite(), false);
        String realmGet$productName = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$productName();
        if (realmGet$productName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, realmGet$productName, false);
        } else {
            // Explicit null write: on the new row it sets productName to null instead of leaving
            // its initial content.
            Table.nativeSetNull(tableNativePtr, columnInfo.productNameIndex, rowIndex, false);
        }
        String realmGet$UPC = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$UPC();
        if (realmGet$UPC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UPCIndex, rowIndex, realmGet$UPC, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UPCIndex, rowIndex, false);
        }
        String realmGet$SKU = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$SKU();
        if (realmGet$SKU != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SKUIndex, rowIndex, realmGet$SKU, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SKUIndex, rowIndex, false);
        }
        Double realmGet$price = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
        }
        Double realmGet$offerPrice = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$offerPrice();
        if (realmGet$offerPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceIndex, rowIndex, realmGet$offerPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stockIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$stock(), false);
        String realmGet$Manufacturer = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$Manufacturer();
        if (realmGet$Manufacturer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerIndex, rowIndex, realmGet$Manufacturer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ManufacturerIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.PopularityIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$Popularity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inCartIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$inCart(), false);
        String realmGet$Brand = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$Brand();
        if (realmGet$Brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BrandIndex, rowIndex, realmGet$Brand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BrandIndex, rowIndex, false);
        }
        String realmGet$priceDisplay = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$priceDisplay();
        if (realmGet$priceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayIndex, rowIndex, realmGet$priceDisplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceDisplayIndex, rowIndex, false);
        }
        String realmGet$offerPriceDisplay = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$offerPriceDisplay();
        if (realmGet$offerPriceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayIndex, rowIndex, realmGet$offerPriceDisplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceDisplayIndex, rowIndex, false);
        }
        String realmGet$productImg = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$productImg();
        if (realmGet$productImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productImgIndex, rowIndex, realmGet$productImg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productImgIndex, rowIndex, false);
        }
        String realmGet$size = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeIndex, rowIndex, realmGet$size, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sizeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.cartStatusIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$cartStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inventoryIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$inventory(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dealIdIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealId(), false);
        String realmGet$dealInventoryMessage = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealInventoryMessage();
        if (realmGet$dealInventoryMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageIndex, rowIndex, realmGet$dealInventoryMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dealInventoryMessageIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dealInventoryIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealInventory(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBottleLimitAtRetailIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isBottleLimitAtRetail(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUnLimitedIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isUnLimited(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTopPicksIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isTopPicks(), false);
        Integer realmGet$productId = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex, false);
        }
        // Either a newly created row index or, from the early return, the object's existing one.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same caching and same-path rules as the batch insert;
     * every nullable column of each new row is written, either with its value or with null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProductModel.class);
        long tableNativePtr = table.getNativePtr();
        // Fetched once outside the loop and shared by every object in the batch.
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
        ProductModel object = null;
        while (objects.hasNext()) {
            object = (ProductModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed at this path is recorded with its existing index,
                    // so later duplicates of it in the iterator are skipped too.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.pidIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$pid(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isFavorite(), false);
                String realmGet$productName = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$productName();
                if (realmGet$productName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, realmGet$productName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productNameIndex, rowIndex, false);
                }
                String realmGet$UPC = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$UPC();
                if (realmGet$UPC != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UPCIndex, rowIndex, realmGet$UPC, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.UPCIndex, rowIndex, false);
                }
                String realmGet$SKU = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$SKU();
                if (realmGet$SKU != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SKUIndex, rowIndex, realmGet$SKU, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SKUIndex, rowIndex, false);
                }
                Double realmGet$price = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
                }
                Double realmGet$offerPrice = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$offerPrice();
                if (realmGet$offerPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceIndex, rowIndex, realmGet$offerPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stockIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$stock(), false);
                String realmGet$Manufacturer = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$Manufacturer();
                if (realmGet$Manufacturer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerIndex, rowIndex, realmGet$Manufacturer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ManufacturerIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.PopularityIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$Popularity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.inCartIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$inCart(), false);
                String realmGet$Brand = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$Brand();
                if (realmGet$Brand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BrandIndex, rowIndex, realmGet$Brand, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BrandIndex, rowIndex, false);
                }
                String realmGet$priceDisplay = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$priceDisplay();
                if (realmGet$priceDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayIndex, rowIndex, realmGet$priceDisplay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceDisplayIndex, rowIndex, false);
                }
                String realmGet$offerPriceDisplay = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$offerPriceDisplay();
                if (realmGet$offerPriceDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayIndex, rowIndex, realmGet$offerPriceDisplay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceDisplayIndex, rowIndex, false);
                }
                String realmGet$productImg = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$productImg();
                if (realmGet$productImg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productImgIndex, rowIndex, realmGet$productImg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productImgIndex, rowIndex, false);
                }
                String realmGet$size = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$size();
                if (realmGet$size != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sizeIndex, rowIndex, realmGet$size, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sizeIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.cartStatusIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$cartStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.inventoryIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$inventory(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dealIdIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealId(), false);
                String realmGet$dealInventoryMessage = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealInventoryMessage();
                if (realmGet$dealInventoryMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageIndex, rowIndex, realmGet$dealInventoryMessage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dealInventoryMessageIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dealInventoryIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealInventory(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBottleLimitAtRetailIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isBottleLimitAtRetail(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUnLimitedIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isUnLimited(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isTopPicksIndex, rowIndex, ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isTopPicks(), false);
                Integer realmGet$productId = ((com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged ProductModel holding the same 25 values, read through the source's
     * accessors. Returns null when realmObject is null or currentDepth exceeds maxDepth: with
     * maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null. The cache records,
     * per source, the smallest depth it was copied at, so each source maps to one unmanaged object
     * across a traversal.
     */
    public static ProductModel createDetachedCopy(ProductModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProductModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ProductModel();
            // Cached at the current depth before the fields are filled, so a repeat lookup during
            // the same traversal finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ProductModel) cachedObject.object;
            }
            unmanagedObject = (ProductModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface unmanagedCopy = (com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface) unmanagedObject;
        // Reads come from the managed source and writes go to the unmanaged object, both through
        // the proxy interface.
        com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface realmSource = (com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$pid(realmSource.realmGet$pid());
        unmanagedCopy.realmSet$isFavorite(realmSource.realmGet$isFavorite());
        unmanagedCopy.realmSet$productName(realmSource.realmGet$productName());
        unmanagedCopy.realmSet$UPC(realmSource.realmGet$UPC());
        unmanagedCopy.realmSet$SKU(realmSource.realmGet$SKU());
        unmanagedCopy.realmSet$price(realmSource.realmGet$price());
        unmanagedCopy.realmSet$offerPrice(realmSource.realmGet$offerPrice());
        unmanagedCopy.realmSet$stock(realmSource.realmGet$stock());
        unmanagedCopy.realmSet$Manufacturer(realmSource.realmGet$Manufacturer());
        unmanagedCopy.realmSet$Popularity(realmSource.realmGet$Popularity());
        unmanagedCopy.realmSet$inCart(realmSource.realmGet$inCart());
        unmanagedCopy.realmSet$Brand(realmSource.realmGet$Brand());
        unmanagedCopy.realmSet$priceDisplay(realmSource.realmGet$priceDisplay());
        unmanagedCopy.realmSet$offerPriceDisplay(realmSource.realmGet$offerPriceDisplay());
        unmanagedCopy.realmSet$productImg(realmSource.realmGet$productImg());
        unmanagedCopy.realmSet$size(realmSource.realmGet$size());
        unmanagedCopy.realmSet$cartStatus(realmSource.realmGet$cartStatus());
        unmanagedCopy.realmSet$inventory(realmSource.realmGet$inventory());
        unmanagedCopy.realmSet$dealId(realmSource.realmGet$dealId());
        unmanagedCopy.realmSet$dealInventoryMessage(realmSource.realmGet$dealInventoryMessage());
        unmanagedCopy.realmSet$dealInventory(realmSource.realmGet$dealInventory());
        unmanagedCopy.realmSet$isBottleLimitAtRetail(realmSource.realmGet$isBottleLimitAtRetail());
        unmanagedCopy.realmSet$isUnLimited(realmSource.realmGet$isUnLimited());
        unmanagedCopy.realmSet$isTopPicks(realmSource.realmGet$isTopPicks());
        unmanagedCopy.realmSet$productId(realmSource.realmGet$productId());

        // The same instance stored in the cache is returned, so a caller holding an earlier
        // reference sees the refreshed values.
        return unmanagedObject;
    }

    /**
     * Creates the proxy for an existing row by filling the thread-local object context,
     * constructing the proxy, which reads that context during construction, and clearing it again.
     * acceptDefaultValue is false, so any setter run during construction is dropped and the row's
     * stored values stay as they are.
     */
    private static com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context has to be set before the constructor runs; the empty list is what
        // setExcludeFields later receives.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ProductModel.class), false, Collections.<String>emptyList());
        com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxy obj = new com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxy();
        // Cleared straight after construction so a later proxy created on this thread cannot pick
        // up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Lists every field in schema order inside braces, for example ProductModel =
     * proxy[{pid:3},{isFavorite:false},{productName:null},...]; null values of nullable fields
     * print as the word null. An invalid object, such as one that was deleted, prints Invalid
     * object without reading any column.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProductModel = proxy[");
        stringBuilder.append("{pid:");
        stringBuilder.append(realmGet$pid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFavorite:");
        stringBuilder.append(realmGet$isFavorite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productName:");
        // Each nullable getter runs twice, once for the test and once for the value, and both
        // calls read the row.
        stringBuilder.append(realmGet$productName() != null ? realmGet$productName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UPC:");
        stringBuilder.append(realmGet$UPC() != null ? realmGet$UPC() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SKU:");
        stringBuilder.append(realmGet$SKU() != null ? realmGet$SKU() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(realmGet$price() != null ? realmGet$price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offerPrice:");
        stringBuilder.append(realmGet$offerPrice() != null ? realmGet$offerPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock:");
        stringBuilder.append(realmGet$stock());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Manufacturer:");
        stringBuilder.append(realmGet$Manufacturer() != null ? realmGet$Manufacturer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Popularity:");
        stringBuilder.append(realmGet$Popularity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inCart:");
        stringBuilder.append(realmGet$inCart());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Brand:");
        stringBuilder.append(realmGet$Brand() != null ? realmGet$Brand() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceDisplay:");
        stringBuilder.append(realmGet$priceDisplay() != null ? realmGet$priceDisplay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offerPriceDisplay:");
        stringBuilder.append(realmGet$offerPriceDisplay() != null ? realmGet$offerPriceDisplay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productImg:");
        stringBuilder.append(realmGet$productImg() != null ? realmGet$productImg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{size:");
        stringBuilder.append(realmGet$size() != null ? realmGet$size() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cartStatus:");
        stringBuilder.append(realmGet$cartStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inventory:");
        stringBuilder.append(realmGet$inventory());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dealId:");
        stringBuilder.append(realmGet$dealId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dealInventoryMessage:");
        stringBuilder.append(realmGet$dealInventoryMessage() != null ? realmGet$dealInventoryMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dealInventory:");
        stringBuilder.append(realmGet$dealInventory());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBottleLimitAtRetail:");
        stringBuilder.append(realmGet$isBottleLimitAtRetail());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUnLimited:");
        stringBuilder.append(realmGet$isUnLimited());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTopPicks:");
        stringBuilder.append(realmGet$isTopPicks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productId:");
        stringBuilder.append(realmGet$productId() != null ? realmGet$productId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives library code access to the proxy state; it is null if injection has not happened.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index with the 17/31 scheme, the same three
     * values equals compares, so equal proxies hash alike. Field values take no part, so changing
     * a field leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits; for row index 5 the high half is 0 and the term is
        // just 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * Realm file. The getClass test means an unmanaged ProductModel never equals a proxy, even
     * with identical values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxy aProductModel = (com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProductModel.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, while one null and one non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProductModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, only after the path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aProductModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
