/*
 * Shows the storage settings for an image cache in the image_cache folder under the app's cache
 * directory. The cache is measured once when the screen is built, and its used size becomes the
 * slider's summary. The clear entry's listener receives the cache, the slider, this fragment and
 * the entry itself.
 */
package com.bratetra.music.ui.fragments.settings;

import android.os.Bundle;
import android.text.format.Formatter;

import androidx.preference.NeoSeekBarPreference;
import androidx.preference.Preference;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.settings.listeners.CacheClearClickListener;
import app.ui2.SettingsDialogFragment;
import cache.DiskCache;

import yt.music.player.app.mp3.lyrics.app.R;

/** Storage settings: the image cache's size and clearing it. */
public final class StorageSettingsFragment extends SettingsDialogFragment {
   /**
    * Eight labels; the size doubles from step to step up to 8 GB, and the last step has no limit.
    */
   public static final List<String> SIZE_LABELS = Arrays.asList("128 MB", "256 MB", "512 MB", "1 GB", "2 GB", "4 GB", "8 GB", "Unlimited");

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      setPreferencesFromResource(R.xml.pref_storage, rootKey);
      DiskCache diskCache = new DiskCache(new File(requireContext().getCacheDir(), "image_cache"));
      NeoSeekBarPreference maxSize = findPreference("pref_max_image_cache_size");
      // The byte count is turned into short readable text, for example 1536000 bytes into about
      // 1.5 MB.
      maxSize.setSummary(getString(R.string.size_used, Formatter.formatShortFileSize(requireContext(), diskCache.getSize())));
      Preference clear = findPreference("pref_clear_image_cache");
      clear.setOnPreferenceClickListener(new CacheClearClickListener(diskCache, maxSize, this, clear));
   }
}
