// Stand-in for Realm (io.realm): an in-memory replacement with only the members the project's
// ProductModel proxy calls. Realm's native core cannot load on this JVM.
package io.realm;

/**
 * The column types the ProductModel schema uses.
 */
public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    DOUBLE
}
