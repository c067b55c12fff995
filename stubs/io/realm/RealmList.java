// Stand-in for Realm's io.realm.RealmList (Realm's native library cannot load on a JVM).
package io.realm;

import java.util.ArrayList;

/**
 * A to-many link field; the store looks for fields of this type to unlink deleted objects. Add
 * only objects already stored (copyToRealm first): adding does not store them.
 */
public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
}
