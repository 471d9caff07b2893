package app.measurement2;

import app.common.Checks;

/**
 * A stored user property; name and appId must be non-empty and value non-null, else the checks
 * reject it.
 */
public final class UserPropertyEntry
{
	public final String appId;
	public final String name;
	public final String origin;
	public final long timestamp;
	public final Object value;

	public UserPropertyEntry(String name, String origin, String appId, long timestamp, Object value)
	{
		Checks.requireNonEmpty(name);
		Checks.requireNonEmpty(appId);
		Checks.requireNonNull(value);
		this.name = name;
		this.origin = origin;
		this.appId = appId;
		this.timestamp = timestamp;
		this.value = value;
	}
}
