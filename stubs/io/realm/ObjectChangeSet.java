// Stand-in for Realm's io.realm.ObjectChangeSet (Realm's native library cannot load on a JVM).
package io.realm;

public interface ObjectChangeSet {
    boolean isDeleted();

    boolean isFieldChanged(String fieldName);
}
