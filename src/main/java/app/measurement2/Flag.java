/*
 * Holds a named setting with a default and an optional supplier. getValue returns a non-null
 * override, else the default when no FlagContext is current, else on the main thread only the
 * cached value. On a worker thread it first refreshes cachedValue of every flag in
 * FlagRegistry.all under globalLock, then calls its own supplier, falling back to the default on
 * security or state errors.
 */
package app.measurement2;

import java.util.Iterator;

import app.flags.FlagContext;
import app.threads.ThreadChecks;

public final class Flag
{
	public static final Object globalLock = new Object();

	public final String name;
	public final Object defaultValue;
	public final Object serverDefault;
	public final ValueSupplier supplier;
	public final Object lock = new Object();
	/**
	 * Written under globalLock by the refresh loop; null makes main-thread reads return
	 * defaultValue.
	 */
	public volatile Object cachedValue = null;

	public Flag(String name, Object defaultValue, Object serverDefault, ValueSupplier supplier)
	{
		this.name = name;
		this.defaultValue = defaultValue;
		this.serverDefault = serverDefault;
		this.supplier = supplier;
	}

	public final Object getValue(Object override)
	{
		synchronized (lock) {
			if (override != null)
				return override;
		}
		if (FlagContext.current == null)
			return defaultValue;
		synchronized (globalLock) {
			if (ThreadChecks.isMainThread()) {
				return cachedValue == null ? defaultValue : cachedValue;
			}
		}
		// Refresh the cached value of every registered flag
		try {
			// A SecurityException ends the refresh early, leaving later flags with their old
			// cache; a supplier throwing IllegalStateException sets that flag's cache to null.
			Iterator it = FlagRegistry.all.iterator();
			while (it.hasNext()) {
				Flag simpleFlag = (Flag) it.next();
				if (ThreadChecks.isMainThread()) {
					throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
				} else {
					Object obj = null;
					try {
						ValueSupplier prefetchedSupplier = simpleFlag.supplier;
						if (prefetchedSupplier != null) {
							obj = prefetchedSupplier.get();
						}
					} catch (IllegalStateException e) {
					}
					synchronized (globalLock) {
						simpleFlag.cachedValue = obj;
					}
				}
			}
		} catch (SecurityException e) {
		}
		if (supplier == null) {
			return defaultValue;
		}
		try {
			return supplier.get();
		} catch (SecurityException e) {
			return defaultValue;
		} catch (IllegalStateException ex) {
			return defaultValue;
		}
	}
}
