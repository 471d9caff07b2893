/*
 * Immutable record pairing a name with an enabled flag and a timestamp.
 */
package app.measurement2;

public final class TimedName
{
	public final String name;
	public final boolean enabled;
	public final long timestamp;

	public TimedName(long timestamp, String name, boolean enabled)
	{
		this.name = name;
		this.enabled = enabled;
		this.timestamp = timestamp;
	}
}
