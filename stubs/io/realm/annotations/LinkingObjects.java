// Stand-in for Realm's io.realm.annotations.LinkingObjects (Realm's native library cannot load on a JVM).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the RealmList field of the linking class; kept at run time so the store can fill the
 * backlink when it stores the object.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LinkingObjects {
    String value();
}
