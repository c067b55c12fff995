// Stand-in for Realm's io.realm.RealmModel (Realm's native library cannot load on a JVM).
package io.realm;

/**
 * Marker for classes the in-memory store may hold, so generic bounds read as in Realm.
 */
public interface RealmModel {
}
