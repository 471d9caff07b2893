/*
 * Callbacks for the actions a playlist entry offers, from opening and playing to renaming,
 * deleting and selecting, each receiving the AlbumDetail it applies to.
 */
package app.playlist.menu;

import app.song.model.AlbumDetail;

public interface PlaylistListener {
	
	void onPlaylistAdd(AlbumDetail playlist);
	
	void onPlaylistDelete(AlbumDetail playlist);
	
	void onPlaylistMenu(AlbumDetail playlist);
	
	void onPlaylistOpen(AlbumDetail playlist);
	
	void onPlaylistPlay(AlbumDetail playlist);
	
	void onPlaylistRemove(AlbumDetail playlist);
	
	void onPlaylistRename(AlbumDetail playlist);
	
	void onPlaylistSelect(AlbumDetail playlist);
	
	void onPlaylistShare(AlbumDetail playlist);
	
}
