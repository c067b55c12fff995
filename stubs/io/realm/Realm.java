// Stand-in for Realm's io.realm.Realm (its native library cannot load on a JVM): one in-memory
// store for the process that keeps the models' own instances.
package io.realm;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

public class Realm {
    private static final Realm sDefault = new Realm();
    private static final Map<Class<?>, List<Object>> sTables = new HashMap<>();
    /**
     * Bumped on every write and commit, so RealmResults know when to run their query again.
     */
    static long sVersion;
    private static boolean sInTransaction;
    /**
     * Results that have listeners; held weakly so screens that are gone are not kept alive.
     */
    private static final List<WeakReference<RealmResults<?>>> sWatched = new ArrayList<>();

    private Realm() {
    }

    /**
     * The store lives in static fields and needs no file, so there is nothing to open here.
     */
    public static void init(Context context) {
    }

    public static Realm getDefaultInstance() {
        return sDefault;
    }

    /**
     * There is a single store that every instance reads directly, so it is never behind.
     */
    public void refresh() {
    }

    public void beginTransaction() {
        if (sInTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        sInTransaction = true;
    }

    public void commitTransaction() {
        sInTransaction = false;
        sVersion++;
        sWatched.removeIf(ref -> ref.get() == null);
        for (WeakReference<RealmResults<?>> ref : new ArrayList<>(sWatched)) {
            RealmResults<?> results = ref.get();
            if (results != null) {
                results.notifyListeners();
            }
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        for (Object o : new ArrayList<>(table(clazz))) {
            remove(o);
        }
    }

    /**
     * Builds through the no-arg constructor, as Realm does, then sets the key before storing.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            keyField(clazz).set(object, primaryKeyValue);
            return store(object, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return store(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return store(object, true);
    }

    static List<Object> table(Class<?> clazz) {
        return sTables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    /**
     * With update, an object with the same key is replaced, and links to it now point at the new
     * one, since Realm overwrites the row in place. Linked objects are stored along.
     */
    private static <E> E store(E object, boolean update) {
        checkWrite();
        List<Object> table = table(object.getClass());
        if (table.stream().anyMatch(o -> o == object)) {
            return object;
        }
        Field key = keyField(object.getClass());
        Object old = null;
        if (key != null) {
            Object value = read(object, key.getName());
            old = table.stream().filter(o -> compare(read(o, key.getName()), value) == 0).findFirst().orElse(null);
            if (old != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + value);
            }
        }
        if (old == null) {
            table.add(object);
        } else {
            Object replaced = old;
            table.replaceAll(o -> o == replaced ? object : o);
            for (List<Object> list : allLists()) {
                list.replaceAll(o -> o == replaced ? object : o);
            }
        }
        sVersion++;
        fillBacklinks(object);
        for (List<Object> list : lists(object)) {
            for (Object child : new ArrayList<>(list)) {
                store(child, update);
            }
        }
        return object;
    }

    static void remove(Object object) {
        checkWrite();
        table(object.getClass()).removeIf(o -> o == object);
        for (List<Object> list : allLists()) {
            list.removeIf(o -> o == object);
        }
        sVersion++;
    }

    private static void checkWrite() {
        if (!sInTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * Each @LinkingObjects field gets live results of the objects whose named list holds this one.
     */
    private static void fillBacklinks(Object object) {
        for (Field f : object.getClass().getDeclaredFields()) {
            LinkingObjects link = f.getAnnotation(LinkingObjects.class);
            if (link != null) {
                Class<?> source = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
                try {
                    f.setAccessible(true);
                    f.set(object, new RealmResults<>(source, o -> {
                        Collection<?> list = (Collection<?>) read(o, link.value());
                        return list != null && list.stream().anyMatch(e -> e == object);
                    }, null));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static Field keyField(Class<?> clazz) {
        for (Field f : clazz.getDeclaredFields()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                f.setAccessible(true);
                return f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<List<Object>> lists(Object object) {
        List<List<Object>> out = new ArrayList<>();
        for (Field f : object.getClass().getDeclaredFields()) {
            Object value = read(object, f.getName());
            if (value instanceof RealmList) {
                out.add((List<Object>) value);
            }
        }
        return out;
    }

    private static List<List<Object>> allLists() {
        List<List<Object>> out = new ArrayList<>();
        for (List<Object> table : new ArrayList<>(sTables.values())) {
            for (Object o : table) {
                out.addAll(lists(o));
            }
        }
        return out;
    }

    static void watch(RealmResults<?> results) {
        sWatched.add(new WeakReference<>(results));
    }

    static Object read(Object object, String fieldName) {
        try {
            Field f = object.getClass().getDeclaredField(fieldName);
            f.setAccessible(true);
            return f.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: " + fieldName, e);
        }
    }

    /**
     * Values at a field path; a link field holding a collection, like "owner" in "owner.id", gives
     * one value per linked object.
     */
    static List<Object> values(Object object, String path) {
        int dot = path.indexOf('.');
        Object value = read(object, dot < 0 ? path : path.substring(0, dot));
        if (dot < 0) {
            return Collections.singletonList(value);
        }
        List<Object> out = new ArrayList<>();
        Collection<?> links = value instanceof Collection ? (Collection<?>) value
                : value == null ? Collections.emptyList() : Collections.singletonList(value);
        for (Object linked : links) {
            out.addAll(values(linked, path.substring(dot + 1)));
        }
        return out;
    }

    /**
     * Numbers compare by value whatever their boxed type (an int query on a long field); null
     * sorts first.
     */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
