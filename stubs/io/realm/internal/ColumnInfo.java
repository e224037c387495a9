// Stand-in for Realm (io.realm.internal): an in-memory replacement with only the members the
// project's ProductModel proxy calls. Realm's native core cannot load on this JVM.
package io.realm.internal;

/**
 * Column indexes of one model class. Subclasses (the proxies' column infos) keep the indexes.
 */
public abstract class ColumnInfo {

    /**
     * Both constructors ignore their arguments, so no map of column details is built or copied as
     * in Realm's ColumnInfo.
     */
    protected ColumnInfo(int mapSize) {
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
    }

    /**
     * Returns the index of the column named columnName in the object schema.
     */
    protected final long addColumnDetails(String fieldName, String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        return objectSchemaInfo.getColumnIndex(columnName);
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
