/*
 * Process-wide LRU cache of at most 60 entries, each with its own expiry time. Expired entries
 * stay until a get for their key finds them stale and removes them.
 */
package ui;

import androidx.collection.LruCache;

import kotlin.jvm.internal.Intrinsics;

public final class TimedCache {
	/**
	 * With the default size of 1 per entry, the capacity of 60 counts entries.
	 */
	public static final LruCache<String, CacheEntry> cache = new LruCache<>(60);

	public static final class CacheEntry {
		public final long expiresAt;
		public final Object value;

		public CacheEntry(long j, Object obj) {
			Intrinsics.checkNotNullParameter(obj, "info");
			this.value = obj;
			// The expiry is stored as an absolute time. Put at 1000 ms with j = 5000, an entry
			// expires at 6000. A get at 6000 still returns it, because the test is strict, while
			// at 6001 it returns null and removes the entry.
			this.expiresAt = System.currentTimeMillis() + j;
		}
	}

	public static final Object get(String str) {
		Intrinsics.checkNotNullParameter(str, "key");
		LruCache<String, CacheEntry> entries = cache;
		CacheEntry cacheEntry = entries.get(str);
		if (cacheEntry == null) {
			return null;
		}
		if (System.currentTimeMillis() > cacheEntry.expiresAt) {
			entries.remove(str);
			return null;
		}
		return cacheEntry.value;
	}

	public static final void put(String str, Object obj, long j) {
		Intrinsics.checkNotNullParameter(str, "id");
		Intrinsics.checkNotNullParameter(obj, "info");
		LruCache<String, CacheEntry> entries = cache;
		// A new put with the same key replaces the old entry and restarts its expiry.
		synchronized (entries) {
			entries.put(str, new CacheEntry(j, obj));
		}
	}
}
