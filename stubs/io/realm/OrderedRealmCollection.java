// Stand-in for Realm's io.realm.OrderedRealmCollection (Realm's native library cannot load on a JVM).
package io.realm;

import java.util.List;

/**
 * Common type of RealmResults and RealmList, so adapters accept either.
 */
public interface OrderedRealmCollection<E> extends List<E> {
}
