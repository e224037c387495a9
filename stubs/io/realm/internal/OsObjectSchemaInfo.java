// Stand-in for Realm (io.realm.internal): an in-memory replacement with only the members the
// project's ProductModel proxy calls. Realm's native core cannot load on this JVM.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

/**
 * The schema of one class: its persisted properties in order. A property's column index is its
 * position in that order.
 */
public final class OsObjectSchemaInfo {
    final String className;
    final List<String> names;
    final List<RealmFieldType> types;
    final List<Boolean> required;

    private OsObjectSchemaInfo(Builder builder) {
        className = builder.className;
        names = builder.names;
        types = builder.types;
        required = builder.required;
    }

    public long getMaxColumnIndex() {
        return names.size() - 1;
    }

    long getColumnIndex(String name) {
        int index = names.indexOf(name);
        if (index < 0) {
            throw new IllegalStateException("Property '" + name + "' is not in the schema of '" + className + "'.");
        }
        return index;
    }

    public static final class Builder {
        private final String className;
        private final List<String> names;
        private final List<RealmFieldType> types;
        private final List<Boolean> required;

        /**
         * computedPropertyCapacity is ignored, since this builder cannot add a computed property.
         */
        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = className;
            names = new ArrayList<>(persistedPropertyCapacity);
            types = new ArrayList<>(persistedPropertyCapacity);
            required = new ArrayList<>(persistedPropertyCapacity);
        }

        /**
         * isPrimaryKey and isIndexed are dropped, so no primary key or index is kept, unlike
         * Realm's schema, which records both.
         */
        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            names.add(name);
            types.add(type);
            required.add(isRequired);
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(this);
        }
    }
}
