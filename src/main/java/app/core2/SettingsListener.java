/*
 * Takes one owner and serves whichever role that owner fits. As a timestamp converter it needs a
 * StreamMetadata, and as a preference click listener a SettingsFragment; using the other role
 * throws ClassCastException.
 */
package app.core2;

import androidx.preference.Preference;

import app.flac.BinarySeeker;
import app.flac.StreamMetadata;
import app.navigation.NavHelper;
import com.google.android.exoplayer2.util.Util;

import com.bratetra.music.ui.fragments.SettingsFragment;

import yt.music.player.app.mp3.lyrics.app.R;

public final class SettingsListener implements PlayerHost.TimeConverter, BinarySeeker.TimestampConverter, Preference.OnPreferenceClickListener {
   public final Object owner;

   // Converts a time in microseconds to a sample index within the stream
   @Override
   public final long scaleTimestamp(long timeUs) {
      StreamMetadata metadata = (StreamMetadata)this.owner;
      // For example, at 44100 Hz an input of 2000000 us gives 88200. Results are clamped to the
      // range 0 through totalSamples - 1.
      return Util.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
   }

   @Override
   public final boolean onPreferenceClick(Preference preference) {
      SettingsFragment fragment = (SettingsFragment)this.owner;
      NavHelper.findController(fragment).navigate(R.id.appearanceSettingsFragment, null, null);
      // Returning true marks the click as handled.
      return true;
   }

   public SettingsListener(Object owner) {
      this.owner = owner;
   }
}
