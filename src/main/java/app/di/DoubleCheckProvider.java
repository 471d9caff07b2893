/*
 * Caches the first value produced by a wrapped provider and hands that same object back on every
 * later call. The unlocked read of instance is the fast path. The synchronized block reads it
 * again so that only one thread calls the delegate. The delegate reference is dropped once a value
 * is stored.
 */
package app.di;

import javax.inject.Provider;

public final class DoubleCheckProvider<T> implements Provider<T> {
  /**
   * The sentinel is compared by identity, so a delegate that returns null still counts as
   * initialized.
   */
  public static final Object UNINITIALIZED = new Object();
  public volatile Provider<T> delegate;
  public volatile Object instance = UNINITIALIZED;

  // Double-checked locking so the delegate is invoked at most once.
  public T get() {
    Object obj = instance;
    if (obj == UNINITIALIZED) {
      synchronized (this) {
        obj = instance;
        if (obj == UNINITIALIZED) {
          obj = delegate.get();

          // Reading instance again after delegate.get() catches a recursive get() on the same
          // thread, which the reentrant lock lets through and which may already have stored a
          // value.
          final Object currentInstance = instance;
          if (currentInstance != UNINITIALIZED && currentInstance != obj) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentInstance
                    + " & "
                    + obj
                    + ". This is likely due to a "
                    + "circular dependency.");
          }

          instance = obj;

          delegate = null;
        }
      }
    }

    return (T) obj;
  }

  public DoubleCheckProvider(Provider<T> factory) {
    delegate = factory;
  }
}
