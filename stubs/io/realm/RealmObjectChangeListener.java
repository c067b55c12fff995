// Stand-in for Realm's io.realm.RealmObjectChangeListener (Realm's native library cannot load on a JVM).
package io.realm;

public interface RealmObjectChangeListener<T extends RealmModel> {
    void onChange(T t, ObjectChangeSet changeSet);
}
