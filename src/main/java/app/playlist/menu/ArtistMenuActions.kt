package app.playlist.menu

import app.song.model.ArtistListItem

/** The actions of an artist row's menu. */
interface ArtistMenuActions {
    /**
     * Each action takes the artist row the menu was opened on.
     */
    fun playNext(artist: ArtistListItem)
    fun addToQueue(artist: ArtistListItem)
    fun addToPlaylist(artist: ArtistListItem)
    fun showArtistDetails(artist: ArtistListItem)
    fun refetch(artist: ArtistListItem)
}
