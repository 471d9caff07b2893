package collections;

import java.util.AbstractList;

/** A read-only list whose subclass gives its size as getSize() and its items by index. */
public abstract class ReadOnlyListBase<E> extends AbstractList<E> {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
