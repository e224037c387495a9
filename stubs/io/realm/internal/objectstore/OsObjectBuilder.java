// Stand-in for Realm (io.realm.internal.objectstore): an in-memory replacement with only the
// members the project's ProductModel proxy calls. Realm's native core cannot load on this JVM.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.internal.OsObject;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Set;

/**
 * Collects the values of a new row by column index, then creates the row in one step.
 */
public class OsObjectBuilder {
    private final Table table;
    private final Object[] values;
    private final boolean[] added;

    /**
     * The flags are ignored in this stub, while in Realm they change how values are written, such
     * as skipping a value that did not change.
     */
    public OsObjectBuilder(Table table, long maxColumnIndex, Set<ImportFlag> flags) {
        this.table = table;
        this.values = new Object[(int) maxColumnIndex + 1];
        this.added = new boolean[(int) maxColumnIndex + 1];
    }

    public void addInteger(long columnIndex, Integer val) {
        add(columnIndex, val == null ? null : Long.valueOf(val));
    }

    public void addBoolean(long columnIndex, Boolean val) {
        add(columnIndex, val);
    }

    public void addString(long columnIndex, String val) {
        add(columnIndex, val);
    }

    public void addDouble(long columnIndex, Double val) {
        add(columnIndex, val);
    }

    private void add(long columnIndex, Object val) {
        values[(int) columnIndex] = val;
        added[(int) columnIndex] = true;
    }

    public UncheckedRow createNewObject() {
        long rowIndex = OsObject.createRow(table);
        for (int i = 0; i < values.length; i++) {
            if (!added[i]) {
                continue;
            }
            Object val = values[i];
            if (val == null) {
                table.setNull(i, rowIndex, false);
            } else if (val instanceof Long) {
                table.setLong(i, rowIndex, (Long) val, false);
            } else if (val instanceof Boolean) {
                table.setBoolean(i, rowIndex, (Boolean) val, false);
            } else if (val instanceof Double) {
                table.setDouble(i, rowIndex, (Double) val, false);
            } else {
                table.setString(i, rowIndex, (String) val, false);
            }
        }
        return table.getUncheckedRow(rowIndex);
    }
}
