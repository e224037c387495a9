// Stand-in for Realm (io.realm): an in-memory replacement with only the members the project's
// ProductModel proxy calls. Realm's native core cannot load on this JVM.
package io.realm;

/**
 * Marks a class as a Realm model.
 */
public interface RealmModel {
}
