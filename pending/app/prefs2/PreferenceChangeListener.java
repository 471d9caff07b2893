package app.prefs2;

import android.content.SharedPreferences;

import channels.ProducerChannel;

public final class PreferenceChangeListener implements android.content.SharedPreferences.OnSharedPreferenceChangeListener {
  public final ProducerChannel settings;

  public PreferenceChangeListener(ProducerChannel settings) {
    this.settings = settings;
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // trySend does not suspend; when the channel cannot accept the key, that change is not
    // delivered.
    settings.trySend(key);
  }

}
