/*
 * Bridges SharedPreferences change callbacks into a coroutine channel by sending each changed key
 * to the producer scope.
 */
package app.prefs2;

import android.content.SharedPreferences;

import kotlinx.coroutines.channels.ProducerScope;

public final class PreferenceChangeListener implements android.content.SharedPreferences.OnSharedPreferenceChangeListener {
  public final ProducerScope<String> settings;

  public PreferenceChangeListener(ProducerScope<String> settings) {
    this.settings = settings;
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // offer does not suspend; when the channel has no room it returns false and that key is not
    // delivered.
    settings.offer(key);
  }

}
