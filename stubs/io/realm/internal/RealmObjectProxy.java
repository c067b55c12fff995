// Stand-in for Realm's io.realm.internal.RealmObjectProxy (Realm's native library cannot load on a JVM).
package io.realm.internal;

/**
 * The in-memory store keeps the models' own instances, so no class implements this; the models
 * still test for it as generated proxies need.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
