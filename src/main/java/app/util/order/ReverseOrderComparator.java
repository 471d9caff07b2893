/*
 * The mirror of NaturalOrderComparator: a stateless singleton that orders Comparable values from
 * largest to smallest by calling compareTo with the arguments swapped. reversed returns
 * NaturalOrderComparator.INSTANCE, so the pair refer to each other and reversing never allocates.
 * The thenComparing overrides defer to the Comparator defaults, which apply this descending order
 * first.
 */
package app.util.order;

import kotlin.jvm.internal.Intrinsics;


import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

public final class ReverseOrderComparator implements Comparator {
    public static final ReverseOrderComparator INSTANCE = new ReverseOrderComparator();
    
    @Override
    public final int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        // Both checks throw on null before any comparison, so nulls have no place in the
        // descending order.
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Swapping receiver and argument, instead of negating a.compareTo(b), avoids overflow when
        // compareTo returns Integer.MIN_VALUE. For example, compare(2, 5) becomes 5.compareTo(2),
        // which is positive, so 5 sorts first.
        return b.compareTo(a);
    }
    
    @Override
    public final Comparator<Comparable<Object>> reversed() {
        // The cast only adjusts the static type; NaturalOrderComparator's reversed points back
        // here, so the two singletons alternate.
        return (Comparator<Comparable<Object>>) (Comparator) NaturalOrderComparator.INSTANCE;
    }
    
    @Override
    public final Comparator thenComparing(Comparator comparator) {
        return Comparator.super.thenComparing(comparator);
    }
    
    @Override
    public final Comparator thenComparing(Function function) {
        return Comparator.super.thenComparing(function);
    }
    
    @Override
    public final Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator.super.thenComparing(function, comparator);
    }
    
    @Override
    public final Comparator thenComparingDouble(ToDoubleFunction function) {
        return Comparator.super.thenComparingDouble(function);
    }
    
    @Override
    public final Comparator thenComparingInt(ToIntFunction function) {
        return Comparator.super.thenComparingInt(function);
    }
    
    @Override
    public final Comparator thenComparingLong(ToLongFunction function) {
        return Comparator.super.thenComparingLong(function);
    }
}
