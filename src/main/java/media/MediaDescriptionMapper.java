package media;

import android.support.v4.media.MediaDescriptionCompat;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import kotlin.jvm.functions.Function2;

/** The session queue's description of the player's item at a window index: its id, title and artist, with the duration the queue rows read in its extras. */
public final class MediaDescriptionMapper implements Function2<Player, Integer, MediaDescriptionCompat> {
    @Override
    public MediaDescriptionCompat invoke(Player player, Integer windowIndex) {
        // windowIndex must be a valid index into the player's current items.
        MediaItem item = player.getMediaItemAt(windowIndex);
        // The metadata extras, which hold the duration set by toMediaItem, are passed on as they
        // are.
        return new MediaDescriptionCompat.Builder()
                .setMediaId(item.mediaId)
                .setTitle(item.mediaMetadata.title)
                .setSubtitle(item.mediaMetadata.artist)
                .setExtras(item.mediaMetadata.extras)
                .build();
    }
}
