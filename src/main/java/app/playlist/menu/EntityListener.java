/*
 * Callbacks for actions on an artist list entry, each receiving the ArtistListItem concerned.
 */
package app.playlist.menu;

import app.song.model.ArtistListItem;

public interface EntityListener {
	
	void onEntityDelete(ArtistListItem entity);
	
	void onEntityMenu(ArtistListItem entity);
	
	void onEntityOpen(ArtistListItem entity);
	
	void onEntityPlay(ArtistListItem entity);
	
	void onEntityShare(ArtistListItem entity);
	
}
