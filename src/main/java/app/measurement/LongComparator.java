/*
 * Singleton comparator ordering Long objects by value, e.g. compare(3L, 5L) is -1; non-Long
 * arguments fail the cast, and null fails unboxing.
 */
package app.measurement;

import java.util.Comparator;

public final class LongComparator implements Comparator {
    public static final LongComparator INSTANCE = new LongComparator();

    private LongComparator() {}

    @Override
    public final int compare(Object obj, Object obj2) {
        long longValue = ((Long) obj).longValue();
        long longValue2 = ((Long) obj2).longValue();
        if (longValue < longValue2) {
            return -1;
        }
        return longValue == longValue2 ? 0 : 1;
    }
}
