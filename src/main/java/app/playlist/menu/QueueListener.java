/*
 * Callbacks for playback-queue actions. Every method, even queue-wide ones such as onQueueClear,
 * onQueueShuffle and onQueueRepeat, receives a MediaItemViewModel, so implementers always get an
 * item argument.
 */
package app.playlist.menu;

import app.song.model.MediaItemViewModel;

public interface QueueListener {
	
	void onQueueAdd(MediaItemViewModel playerItem);
	
	void onQueueClear(MediaItemViewModel playerItem);
	
	void onQueueLoad(MediaItemViewModel playerItem);
	
	void onQueueMove(MediaItemViewModel playerItem);
	
	void onQueueNext(MediaItemViewModel playerItem);
	
	void onQueuePause(MediaItemViewModel playerItem);
	
	void onQueuePlay(MediaItemViewModel playerItem);
	
	void onQueuePrevious(MediaItemViewModel playerItem);
	
	void onQueueRemove(MediaItemViewModel playerItem);
	
	void onQueueRepeat(MediaItemViewModel playerItem);
	
	void onQueueSave(MediaItemViewModel playerItem);
	
	void onQueueSelect(MediaItemViewModel playerItem);
	
	void onQueueShuffle(MediaItemViewModel playerItem);
	
}
