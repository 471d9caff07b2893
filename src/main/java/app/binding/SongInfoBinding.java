/*
 * Binds a scrollable song details screen of eleven TextViews: song title and artist, media_id,
 * itag, mime_type, codecs, bitrate, sample_rate, loudness, volume and file_size. The ID table and
 * mapBindings fill a twelve-slot array whose slot 0 is the NestedScrollView root. The constructor
 * passes the text views to the superclass and requests a pass. There are no binding expressions,
 * so executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import yt.music.player.app.mp3.lyrics.app.R;

public final class SongInfoBinding extends SongDetailsBinding {
	public static final SparseIntArray sViewsWithIds;
	public long dirtyFlags;

	static {
		SparseIntArray sparseIntArray = new SparseIntArray();
		sViewsWithIds = sparseIntArray;
		sparseIntArray.put(R.id.song_title, 1);
		sparseIntArray.put(R.id.song_artist, 2);
		sparseIntArray.put(R.id.media_id, 3);
		sparseIntArray.put(R.id.itag, 4);
		sparseIntArray.put(R.id.mime_type, 5);
		sparseIntArray.put(R.id.codecs, 6);
		sparseIntArray.put(R.id.bitrate, 7);
		sparseIntArray.put(R.id.sample_rate, 8);
		sparseIntArray.put(R.id.loudness, 9);
		sparseIntArray.put(R.id.volume, 10);
		sparseIntArray.put(R.id.file_size, 11);
	}

	public SongInfoBinding(final DataBindingComponent dataBindingComponent, final View view) {
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(view, 12, sViewsWithIds));
	}

	private SongInfoBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
		// Views are passed in alphabetical ID order (bitrate first, volume last) rather than slot
		// order, so each slot index must stay paired with its position here.
		super(dataBindingComponent, view, (TextView) array[7], (TextView) array[6], (TextView) array[11], (TextView) array[4], (TextView) array[9], (TextView) array[3], (TextView) array[5], (TextView) array[8], (TextView) array[2], (TextView) array[1], (TextView) array[10]);
		this.dirtyFlags = -1L;
		((NestedScrollView) array[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		this.requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public final boolean onFieldChange(final int n, final Object o, final int n2) {
		return false;
	}
}
