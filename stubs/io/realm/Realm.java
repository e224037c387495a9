// Stand-in for Realm (io.realm): an in-memory replacement with only the members the project's
// ProductModel proxy calls. Realm's native core cannot load on this JVM.
package io.realm;

import com.galnevel.clocktower.Pojo.Response.Product.ProductModel;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An in-memory Realm. Its schema has the one model class that has a proxy, ProductModel. Tables
 * live as long as the instance; there is no file, so transactions are not needed.
 */
public final class Realm extends BaseRealm {

    private static final String DEFAULT_PATH = "default.realm";

    // One instance per thread, as a Realm instance belongs to the thread that opened it.
    private static final ThreadLocal<Realm> defaultInstance = new ThreadLocal<Realm>() {
        @Override
        protected Realm initialValue() {
            return new Realm(DEFAULT_PATH);
        }
    };

    private final RealmSchema schema;
    /**
     * The tables belong to this one instance, so each thread sees only its own rows. In Realm, all
     * instances of one configuration share one file.
     */
    private final Map<Class<? extends RealmModel>, Table> tables = new HashMap<>();

    private Realm(String path) {
        super(path);
        OsObjectSchemaInfo productInfo = com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxy.getExpectedObjectSchemaInfo();
        OsSchemaInfo schemaInfo = new OsSchemaInfo(Collections.singletonList(productInfo));
        Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();
        columnInfos.put(ProductModel.class, com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxy.createColumnInfo(schemaInfo));
        schema = new RealmSchema(columnInfos);
        tables.put(ProductModel.class, new Table("class_" + com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxy.getSimpleClassName(), productInfo));
    }

    /**
     * The Realm of the calling thread. Every call on one thread returns the same instance and data.
     */
    public static Realm getDefaultInstance() {
        // The instance is built on the first call with no setup. Realm itself throws
        // IllegalStateException here until Realm.init has run, and its instances must be closed.
        return defaultInstance.get();
    }

    @Override
    public RealmSchema getSchema() {
        return schema;
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        Table table = tables.get(clazz);
        if (table == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
        }
        return table;
    }

    /**
     * Copies an unmanaged object into this Realm and returns the managed copy (a proxy).
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        // No write transaction is checked, unlike Realm, whose copyToRealm throws
        // IllegalStateException outside a write transaction.
        checkIfValid();
        if (!(object instanceof ProductModel)) {
            throw new IllegalArgumentException("Only ProductModel is part of the schema for this Realm.");
        }
        Set<ImportFlag> flagSet = EnumSet.noneOf(ImportFlag.class);
        flagSet.addAll(Arrays.asList(flags));
        com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxy.ProductModelColumnInfo columnInfo =
                (com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxy.ProductModelColumnInfo) schema.getColumnInfo(ProductModel.class);
        return (E) com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxy.copyOrUpdate(this, columnInfo,
                (ProductModel) object, false, new HashMap<RealmModel, io.realm.internal.RealmObjectProxy>(), flagSet);
    }

    /**
     * Adds a row to the class's table and returns a proxy bound to it. With acceptDefaultValue the
     * model's constructor may write defaults into the new row.
     */
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        checkIfValid();
        if (clazz != ProductModel.class) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
        }
        Table table = getTable(clazz);
        Row row = table.getUncheckedRow(OsObject.createRow(table));
        RealmObjectContext context = objectContext.get();
        context.set(this, row, schema.getColumnInfo(clazz), acceptDefaultValue, excludeFields);
        try {
            return clazz.cast(new com_galnevel_clocktower_Pojo_Response_Product_ProductModelRealmProxy());
        } finally {
            context.clear();
        }
    }
}
