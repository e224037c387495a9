// Stand-in for Realm (io.realm.internal): an in-memory replacement with only the members the
// project's ProductModel proxy calls. Realm's native core cannot load on this JVM.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A table of rows in memory; each row holds one value per column, null for a null cell. The
 * "native pointer" is a number that the static nativeSet* methods use to find the table.
 */
public class Table {
    private static final Map<Long, Table> tablesByPtr = new HashMap<>();
    private static long lastPtr;

    private final String name;
    private final OsObjectSchemaInfo schemaInfo;
    private final List<Object[]> rows = new ArrayList<>();
    private final long nativePtr;

    public Table(String name, OsObjectSchemaInfo schemaInfo) {
        this.name = name;
        this.schemaInfo = schemaInfo;
        synchronized (tablesByPtr) {
            // Unlike Realm, where this is the address of a native table, the pointer here is a
            // counter starting at 1, and a table stays in the map for the life of the JVM.
            nativePtr = ++lastPtr;
            tablesByPtr.put(nativePtr, this);
        }
    }

    public String getName() {
        return name;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    /**
     * This stub checks the index and throws IndexOutOfBoundsException, while Realm's unchecked row
     * does no bounds check in Java.
     */
    public UncheckedRow getUncheckedRow(long index) {
        if (index < 0 || index >= rows.size()) {
            throw new IndexOutOfBoundsException("Row " + index + " of table " + name + " with " + rows.size() + " rows.");
        }
        return new UncheckedRow(this, index);
    }

    // The isDefault flags below tell a default value from a real one; memory keeps no difference.

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setDouble(long columnIndex, long rowIndex, double value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        setValue(columnIndex, rowIndex, null);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        byPtr(nativeTablePtr).setLong(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        byPtr(nativeTablePtr).setBoolean(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        byPtr(nativeTablePtr).setString(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetDouble(long nativeTablePtr, long columnIndex, long rowIndex, double value, boolean isDefault) {
        byPtr(nativeTablePtr).setDouble(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        byPtr(nativeTablePtr).setNull(columnIndex, rowIndex, isDefault);
    }

    private static Table byPtr(long nativeTablePtr) {
        synchronized (tablesByPtr) {
            return tablesByPtr.get(nativeTablePtr);
        }
    }

    /**
     * Appends a row: required columns start at 0, false or "", the others at null.
     */
    long addRow() {
        int columnCount = schemaInfo.names.size();
        Object[] row = new Object[columnCount];
        for (int i = 0; i < columnCount; i++) {
            if (schemaInfo.required.get(i)) {
                row[i] = defaultValue(schemaInfo.types.get(i));
            }
        }
        rows.add(row);
        return rows.size() - 1;
    }

    private static Object defaultValue(RealmFieldType type) {
        switch (type) {
            case INTEGER:
                return 0L;
            case BOOLEAN:
                return false;
            case DOUBLE:
                return 0.0;
            default:
                return "";
        }
    }

    Object getValue(long columnIndex, long rowIndex) {
        return rows.get((int) rowIndex)[(int) columnIndex];
    }

    private void setValue(long columnIndex, long rowIndex, Object value) {
        rows.get((int) rowIndex)[(int) columnIndex] = value;
    }
}
