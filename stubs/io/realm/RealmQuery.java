// Stand-in for Realm's io.realm.RealmQuery (Realm's native library cannot load on a JVM).
package io.realm;

import java.util.function.Predicate;

/**
 * Conditions are ANDed; field names are the models' Java field names.
 */
public class RealmQuery<E> {
    private final Class<E> mClass;
    private Predicate<Object> mFilter = o -> true;

    RealmQuery(Class<E> clazz) {
        mClass = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, int value) {
        return and(fieldName, v -> Realm.compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, long value) {
        return and(fieldName, v -> Realm.compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, boolean value) {
        return and(fieldName, v -> Realm.compare(v, value) == 0);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return and(fieldName, v -> v != null && ((String) v).contains(value));
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return and(fieldName, v -> v != null && Realm.compare(v, value) > 0);
    }

    /**
     * Null when no row matches, which RealmController.getNextId takes as an empty table.
     */
    public Number max(String fieldName) {
        Object max = null;
        for (E row : findAll()) {
            Object value = Realm.read(row, fieldName);
            if (value != null && (max == null || Realm.compare(value, max) > 0)) {
                max = value;
            }
        }
        return (Number) max;
    }

    public long count() {
        return findAll().size();
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(mClass, mFilter, null);
    }

    /**
     * A row passes when any value at the path does, so a link path matches through any owner.
     */
    private RealmQuery<E> and(String path, Predicate<Object> test) {
        Predicate<Object> before = mFilter;
        mFilter = o -> before.test(o) && Realm.values(o, path).stream().anyMatch(test);
        return this;
    }
}
