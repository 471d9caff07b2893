package ui;

import collection.BoundedCache;

import runtime.NullChecks;

public final class TimedCache {
	/**
	 * Holds at most 60 entries, in addition to the per-entry expiry.
	 */
	public static final BoundedCache<String, CacheEntry> cache = new BoundedCache<>(60);

	public static final class CacheEntry {
		public final long expiresAt;
		public final Object value;

		public CacheEntry(long j, Object obj) {
			NullChecks.checkParameter("info", obj);
			this.value = obj;
			// j is the time to live in milliseconds. Example: j = 5000 makes the entry expire 5
			// seconds after it is created.
			this.expiresAt = System.currentTimeMillis() + j;
		}
	}

	public static final Object get(String str) {
		NullChecks.checkParameter("key", str);
		BoundedCache<String, CacheEntry> entries = cache;
		CacheEntry cacheEntry = entries.get(str);
		if (cacheEntry == null) {
			return null;
		}
		// Expired entries are removed only when read. An entry read exactly at expiresAt is still
		// returned.
		if (System.currentTimeMillis() > cacheEntry.expiresAt) {
			entries.remove(str);
			return null;
		}
		return cacheEntry.value;
	}

	public static final void put(String str, Object obj, long j) {
		NullChecks.checkParameter("id", str);
		NullChecks.checkParameter("info", obj);
		BoundedCache<String, CacheEntry> entries = cache;
		synchronized (entries) {
			entries.put(str, new CacheEntry(j, obj));
		}
	}
}
