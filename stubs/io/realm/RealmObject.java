// Stand-in for Realm's io.realm.RealmObject (Realm's native library cannot load on a JVM).
package io.realm;

public abstract class RealmObject implements RealmModel {

    /**
     * Also drops the object from every stored RealmList, as Realm does, so a deleted card leaves
     * its folder.
     */
    public final void deleteFromRealm() {
        Realm.remove(this);
    }
}
