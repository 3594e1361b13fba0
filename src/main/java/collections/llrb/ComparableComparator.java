/*
 * Orders Comparable values by their natural compareTo, using one shared instance. getComparator
 * ignores its class argument and returns that raw-typed singleton for every type.
 */
package collections.llrb;

import java.util.Comparator;

@SuppressWarnings("all")
public final class ComparableComparator<A extends Comparable<A>> implements Comparator<A> {
    private static ComparableComparator INSTANCE = new ComparableComparator();

    @Override
    public int compare(A comparable, A other) {
        // A null first argument throws NullPointerException. The handling of a null second
        // argument depends on that type's compareTo.
        return comparable.compareTo(other);
    }

    private ComparableComparator() {}

    public static <T extends Comparable<T>> ComparableComparator<T> getComparator(Class<T> cls) {
        return INSTANCE;
    }
}
