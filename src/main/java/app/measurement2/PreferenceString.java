/*
 * Caches one string stored under a fixed key in the storage's SharedPreferences, reading it lazily
 * on first getValue and writing through on setValue.
 */
package app.measurement2;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class PreferenceString
{
	public final String key;
	public final PreferenceStorage storage;
	public boolean loaded;
	public String value;

	public PreferenceString(PreferenceStorage storage, String key)
	{
		this.storage = storage;
		Preconditions.checkNotEmpty(key);
		this.key = key;
	}

	public final String getValue()
	{
		// loaded stays true even when the key is absent, so later calls return null without
		// reading again.
		if (!loaded) {
			loaded = true;
			value = storage.getPreferences().getString(key, null);
		}
		return value;
	}

	public final void setValue(String newValue)
	{
		SharedPreferences.Editor editor = storage.getPreferences().edit();
		editor.putString(key, newValue);
		editor.apply();
		// apply writes asynchronously, so the field is updated here for immediate reads.
		value = newValue;
	}
}
