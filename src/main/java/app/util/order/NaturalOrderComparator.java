/*
 * A stateless singleton Comparator that orders Comparable values by their own compareTo. reversed
 * returns the ReverseOrderComparator singleton instead of a new wrapper, and that class's reversed
 * returns this one, so reversing twice gets back INSTANCE. The thenComparing overrides simply
 * forward to the Comparator defaults.
 */
package app.util.order;

import kotlin.jvm.internal.Intrinsics;


import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

public final class NaturalOrderComparator implements Comparator {
    /**
     * The class holds no state, so this one shared instance can serve every caller.
     */
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();
    
    @Override
    public final int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        // Both checks throw on null before compareTo runs, so this comparator defines no position
        // for nulls.
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // For example, compare(2, 5) is negative, so 2 sorts before 5.
        return a.compareTo(b);
    }
    
    @Override
    public final Comparator<Comparable<Object>> reversed() {
        // The double cast only changes the static type; the same ReverseOrderComparator instance
        // is returned every time.
        return (Comparator<Comparable<Object>>) (Comparator) ReverseOrderComparator.INSTANCE;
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
