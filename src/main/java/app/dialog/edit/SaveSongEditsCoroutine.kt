/*
 * Saves the edit dialog's result. run loads the song by id and sets its title. If the typed artist
 * names differ from the current ones, it rebuilds the song's artist links in one transaction. Each
 * name resolves to one of the song's own artists, then to an existing artist found by findArtist,
 * then to a new artist with a random UUID. Its list index becomes the link's position.
 */
package app.dialog.edit

import androidx.room.withTransaction
import app.playlist.repository.PlaylistRepository
import app.song.model.SongArtist
import app.song.model.SongEntry
import app.util.LaunchBlock
import com.bratetra.music.ui.fragments.dialogs.EditSongDialog
import java.util.UUID
import kotlin.coroutines.Continuation

/**
 * Saves an EditSongDialog: the song's new title, and its artists when their names were changed.
 * An artist left without songs is removed.
 */
class SaveSongEditsCoroutine(dialog: EditSongDialog, private val title: String, completion: Continuation<*>?) : LaunchBlock() {
    // Read now: the dialog is dismissed before the block runs.
    private val repository = PlaylistRepository(dialog.requireContext())
    private val songId = dialog.songId
    /**
     * "Ann, , Bo " becomes [Ann, Bo]. An empty field gives an empty list, so a song that had
     * artists loses every artist link.
     */
    private val artistNames = dialog.artistText.split(",").map { it.trim() }.filter { it.isNotEmpty() }

    override suspend fun run() {
        val song = repository.getSong(songId) ?: return
        repository.updateSongTitle(song, title)
        // Order counts: the same names in another order still rewrite the links. The title has
        // already been saved by this point either way.
        if (song.artists.map { it.name } == artistNames) return
        repository.database.withTransaction {
            repository.database.openHelper.writableDatabase.execSQL("DELETE FROM song_artist_map WHERE songId = ?", arrayOf(songId))
            artistNames.forEachIndexed { index, name ->
                val artist = song.artists.firstOrNull { it.name == name } ?: findArtist(name) ?: SongArtist(UUID.randomUUID().toString(), name).also { repository.albumDao.insertArtist(it) }
                repository.albumDao.insertSongArtist(SongEntry(songId, artist.id, index))
            }
            repository.albumDao.deleteOrphans()
        }
    }

    private fun findArtist(name: String): SongArtist? =
        repository.database.query("SELECT id FROM artist WHERE name = ?", arrayOf(name)).use { if (it.moveToFirst()) SongArtist(it.getString(0), name) else null }
}
