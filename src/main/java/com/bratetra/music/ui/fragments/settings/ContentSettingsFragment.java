/*
 * Shows the content settings and keeps the proxy type and URL preferences in public fields. An
 * observable proxy-enabled flag, read with a default of false, is observed with a
 * ProxyEnabledObserver that receives this fragment. The restart entry gets a navigation listener
 * with the number 1.
 */
package com.bratetra.music.ui.fragments.settings;

import android.os.Bundle;

import androidx.preference.Preference;

import app.prefs.ObservablePref;
import app.settings.listeners.ProxyEnabledObserver;
import app.ui.handlers.NavigationPreferenceListener;
import app.ui2.SettingsDialogFragment;

import yt.music.player.app.mp3.lyrics.app.R;

/** Content settings, with the proxy; a change takes effect when the app restarts. */
public final class ContentSettingsFragment extends SettingsDialogFragment {
   public static final int INITIAL_INDEX = 0;
   public static final int COMPANION_ID = INITIAL_INDEX;

   /** The proxy's fields, editable only while the proxy switch is on. */
   public Preference proxyTypePreference;
   public Preference proxyUrlPreference;

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      setPreferencesFromResource(R.xml.pref_content, rootKey);
      // Both fields are assigned before the observer is created, so the fragment it receives
      // already holds them.
      proxyTypePreference = findPreference(getString(R.string.pref_proxy_type));
      proxyUrlPreference = findPreference(getString(R.string.pref_proxy_url));
      new ObservablePref<Boolean>(R.string.pref_proxy_enabled, requireContext(), false).observe(this, new ProxyEnabledObserver(this));
      findPreference("pref_restart").setOnPreferenceClickListener(new NavigationPreferenceListener(this, 1));
   }
}
