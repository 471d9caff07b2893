/*
 * Read-only list view over the player's playlist: size and element lookups go to the player on
 * each call, so later playlist changes show up without copying.
 */
package app.prefs2;

import collections.ReadOnlyListBase;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;

public final class MediaItemList extends ReadOnlyListBase<MediaItem> {
  public final Player player;

  public MediaItem get(int index) {
    MediaItem mediaItem = player.getMediaItemAt(index);
    return mediaItem;
  }

  @Override
  public int getSize() {
    return player.getMediaItemCount();
  }

  public MediaItemList(ExoPlayer player) {
    this.player = player;
  }

  @Override
  public boolean contains(Object element) {
    // An argument that is not a MediaItem gives false here, and -1 in indexOf and lastIndexOf,
    // before the typed search in the base class runs.
    if (!(element instanceof MediaItem)) {
      return false;
    }
    return super.contains((MediaItem) element);
  }

  public int indexOf(Object element) {
    if (!(element instanceof MediaItem)) {
      return -1;
    }
    return super.indexOf((MediaItem) element);
  }

  public int lastIndexOf(Object element) {
    if (!(element instanceof MediaItem)) {
      return -1;
    }
    return super.lastIndexOf((MediaItem) element);
  }
}
