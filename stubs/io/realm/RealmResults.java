// Stand-in for Realm's io.realm.RealmResults (Realm's native library cannot load on a JVM).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Live as Realm's: the query runs again on the first read after the store changed, so a held
 * instance always shows the store as it is.
 */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final Class<E> mClass;
    private final Predicate<Object> mFilter;
    private final Comparator<Object> mOrder;
    private final List<Runnable> mListeners = new ArrayList<>();
    private List<E> mRows;
    private long mVersion = -1;

    RealmResults(Class<E> clazz, Predicate<Object> filter, Comparator<Object> order) {
        mClass = clazz;
        mFilter = filter;
        mOrder = order;
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Comparator<Object> order = (a, b) -> Realm.compare(Realm.read(a, fieldName), Realm.read(b, fieldName));
        return new RealmResults<>(mClass, mFilter, sortOrder == Sort.DESCENDING ? order.reversed() : order);
    }

    /**
     * Run after each commit; package-private because only RealmRecyclerViewAdapter listens.
     */
    void addListener(Runnable listener) {
        if (mListeners.isEmpty()) {
            Realm.watch(this);
        }
        mListeners.add(listener);
    }

    void removeListener(Runnable listener) {
        mListeners.remove(listener);
    }

    void notifyListeners() {
        for (Runnable listener : new ArrayList<>(mListeners)) {
            listener.run();
        }
    }

    private List<E> rows() {
        if (mVersion != Realm.sVersion) {
            List<E> rows = new ArrayList<>();
            for (Object o : Realm.table(mClass)) {
                if (mFilter.test(o)) {
                    rows.add(mClass.cast(o));
                }
            }
            if (mOrder != null) {
                rows.sort(mOrder);
            }
            mRows = rows;
            mVersion = Realm.sVersion;
        }
        return mRows;
    }
}
