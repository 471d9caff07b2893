/*
 * Immutable user property of one app; the constructor rejects an empty name or app id and a null
 * value, while origin is unchecked.
 */
package app.measurement2;

import com.google.android.gms.common.internal.Preconditions;

public final class UserPropertyEntry
{
	public final String appId;
	public final String name;
	public final String origin;
	public final long timestamp;
	public final Object value;

	public UserPropertyEntry(String name, String origin, String appId, long timestamp, Object value)
	{
		Preconditions.checkNotEmpty(name);
		Preconditions.checkNotEmpty(appId);
		Preconditions.checkNotNull(value);
		this.name = name;
		this.origin = origin;
		this.appId = appId;
		this.timestamp = timestamp;
		this.value = value;
	}
}
