// Stand-in for Realm (io.realm): an in-memory replacement with only the members the project's
// ProductModel proxy calls. Realm's native core cannot load on this JVM.
package io.realm;

/**
 * Flags for copying objects into a Realm. The stand-in passes them along and ignores them.
 */
public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
