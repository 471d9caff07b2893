/*
 * Preference click handler that empties a disk cache and then refreshes the summary of the max
 * image cache size slider with the cache's new size. The cache, the slider, the fragment and a
 * second preference are all captured at construction. The fragment supplies the summary string,
 * and the second preference only provides the Context used to format the size.
 */
package app.settings.listeners;

import android.text.format.Formatter;

import androidx.fragment.app.Fragment;
import androidx.preference.NeoSeekBarPreference;
import androidx.preference.Preference;

import internal.IntrinsicsUtils;

import com.bratetra.music.ui.fragments.settings.StorageSettingsFragment;

import java.util.List;

import yt.music.player.app.mp3.lyrics.app.R;

import cache.DiskCache;

public final class CacheClearClickListener implements Preference.OnPreferenceClickListener {

  public final DiskCache diskCache;
  public final NeoSeekBarPreference maxImageCacheSizePreference;
  public final StorageSettingsFragment storageSettingsFragment;
  public final Preference thisApplyPreference;

  @Override
  public final boolean onPreferenceClick(Preference preference) {
    List<String> list = StorageSettingsFragment.SIZE_LABELS;
    DiskCache diskCache = this.diskCache;
    IntrinsicsUtils.checkNotNullParameter("$diskCache", diskCache);
    NeoSeekBarPreference neoSeekBarPreference = this.maxImageCacheSizePreference;
    IntrinsicsUtils.checkNotNullParameter("$maxImageCacheSizePreference", neoSeekBarPreference);
    Fragment fragment = this.storageSettingsFragment;
    IntrinsicsUtils.checkNotNullParameter("this$0", fragment);
    Preference preference2 = this.thisApplyPreference;
    IntrinsicsUtils.checkNotNullParameter("$this_apply", preference2);
    IntrinsicsUtils.checkNotNullParameter("it", preference);
    // Clearing comes before getSize so the summary reports the size after clearing rather than the
    // stale one.
    diskCache.clear();
    Object[] objArr = new Object[1];
    // formatShortFileSize turns the byte count into a short, locale-aware label that fills the
    // single placeholder of R.string.size_used.
    objArr[0] = Formatter.formatShortFileSize(preference2.getContext(), diskCache.getSize());
    String string = fragment.getString(
      (int) R.string.size_used, objArr);
    neoSeekBarPreference.setSummary(string);
    // Returning true tells the preference framework that the click was handled here.
    return true;
  }

  public CacheClearClickListener(DiskCache diskCache2, NeoSeekBarPreference neoSeekBarPreference, StorageSettingsFragment storageSettingsFragment2, Preference preference) {
    this.diskCache = diskCache2;
    this.maxImageCacheSizePreference = neoSeekBarPreference;
    this.storageSettingsFragment = storageSettingsFragment2;
    this.thisApplyPreference = preference;
  }
}
