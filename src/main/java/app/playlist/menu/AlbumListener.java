/*
 * Callbacks for actions on an album entry, each receiving the AlbumItem acted on.
 */
package app.playlist.menu;

import app.song.model.AlbumItem;

public interface AlbumListener {
	
	void onAlbumAdd(AlbumItem album);
	
	void onAlbumDownload(AlbumItem album);
	
	void onAlbumLike(AlbumItem album);
	
	void onAlbumMenu(AlbumItem album);
	
	void onAlbumPlay(AlbumItem album);
	
	void onAlbumRemove(AlbumItem album);
	
	void onAlbumShare(AlbumItem album);
	
}
