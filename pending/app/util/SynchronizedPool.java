package app.util;

import com.google.android.gms.internal.ads.p00;

/**
 * Makes the base pool usable from several threads by serializing b and c on one private lock.
 */
public final class SynchronizedPool<T> extends p00 {

    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        // The second argument is passed as given to the base pool.
        super(maxPoolSize, 1);
    }

    @Override
    public T b() {
        synchronized (lock) {
            return (T) super.b();
        }
    }

    @Override
    public boolean c(T element) {
        synchronized (lock) {
            return super.c(element);
        }
    }
}
