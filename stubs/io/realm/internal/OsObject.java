// Stand-in for Realm (io.realm.internal): an in-memory replacement with only the members the
// project's ProductModel proxy calls. Realm's native core cannot load on this JVM.
package io.realm.internal;

public final class OsObject {

    private OsObject() {
    }

    /**
     * Appends a row with default values to the table and returns its index.
     */
    public static long createRow(Table table) {
        return table.addRow();
    }
}
