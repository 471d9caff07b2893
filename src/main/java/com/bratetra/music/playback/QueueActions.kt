package com.bratetra.music.playback

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import yt.music.player.app.mp3.lyrics.app.R

/**
 * The session's custom actions that the row menus send: [ACTION_PLAY_NEXT] puts the songs right
 * after the playing one, [ACTION_ADD_TO_QUEUE] at the end. The songs come as an array of
 * [MediaMetadataCompat] under [EXTRA_ITEMS].
 */
class QueueActions(private val action: String) : MediaSessionConnector.CustomActionProvider {
    override fun onCustomAction(player: Player, action: String, extras: Bundle?) {
        // The class loader is set before the array is read, so the parcelled metadata can be
        // unmarshalled.
        extras?.classLoader = MediaMetadataCompat::class.java.classLoader
        // Missing extras or entries of another type give no items, and an empty list is then
        // added.
        val items = extras?.getParcelableArray(EXTRA_ITEMS).orEmpty().filterIsInstance<MediaMetadataCompat>().map { it.toMediaItem() }
        // Play next inserts after the current index; at index 2, for example, the songs go in from
        // 3 on in their given order. Any other action appends them.
        if (action == ACTION_PLAY_NEXT) player.addMediaItems(player.currentMediaItemIndex + 1, items) else player.addMediaItems(items)
    }

    override fun getCustomAction(player: Player): PlaybackStateCompat.CustomAction =
        PlaybackStateCompat.CustomAction.Builder(action, action, if (action == ACTION_PLAY_NEXT) R.drawable.ic_skip_next else R.drawable.ic_queue_music).build()

    companion object {
        const val ACTION_PLAY_NEXT = "action_play_next"
        const val ACTION_ADD_TO_QUEUE = "action_add_to_queue"
        const val EXTRA_ITEMS = "media_metadata_items"

        /** Both actions, for the session connector. */
        fun all() = arrayOf(QueueActions(ACTION_PLAY_NEXT), QueueActions(ACTION_ADD_TO_QUEUE))

        /** The extras that carry an item's duration to the queue rows, or none when it is unknown. */
        fun durationExtras(millis: Long?): Bundle? = millis?.let { Bundle().apply { putLong(MediaMetadataCompat.METADATA_KEY_DURATION, it) } }

        /** A song's metadata as the player's item, its media id standing for its uri. */
        fun MediaMetadataCompat.toMediaItem(): MediaItem {
            // The media id is also parsed as the item's uri, so the id must be a valid uri string.
            val id = getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
            // The duration is only carried when the metadata has the key, so an absent duration
            // stays absent instead of becoming 0.
            return MediaItem.Builder().setMediaId(id).setUri(Uri.parse(id)).setMediaMetadata(MediaMetadata.Builder()
                .setTitle(getText(MediaMetadataCompat.METADATA_KEY_TITLE)).setArtist(getText(MediaMetadataCompat.METADATA_KEY_ARTIST))
                .setExtras(durationExtras(if (containsKey(MediaMetadataCompat.METADATA_KEY_DURATION)) getLong(MediaMetadataCompat.METADATA_KEY_DURATION) else null)).build()).build()
        }
    }
}
