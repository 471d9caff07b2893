/*
 * Binds one media list row to a MediaItemViewModel, showing the song's title, thumbnail, liked
 * state and download state. setViewModel stores the model, sets dirty bit 0 and asks for a rebind;
 * the constructor sets bit 1 instead, to force the first full pass. executeBindings takes a
 * snapshot of the flags and clears them under the lock, reads the song once, and derives every
 * visibility and the progress mode. It writes them to the views only when bit 0 or 1 was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.google.android.gms.internal.ads.or0;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.song.model.MediaItemViewModel;
import app.song.model.SongEntity2;
import androidx.appcompat.content.res.AppCompatResources;
import yt.music.player.app.mp3.lyrics.app.R;

public final class MediaItemBinding extends MediaItemBindingBase {
	public static final SparseIntArray sViewsWithIds;
	public long dirtyFlags;
	/**
	 * Not declared on the base class; this container is visible only while downloadState is 1 or
	 * 2.
	 */
	public final LinearLayout stateContainer;

	static {
		SparseIntArray sparseIntArray = new SparseIntArray();
		sViewsWithIds = sparseIntArray;
		sparseIntArray.put(R.id.selected_indicator, 8);
		sparseIntArray.put(R.id.content, 9);
		sparseIntArray.put(R.id.subtitle, 10);
		sparseIntArray.put(R.id.btn_more_action, 11);
		sparseIntArray.put(R.id.drag_handle, 12);
	}

	public MediaItemBinding(DataBindingComponent dataBindingComponent, View view) {
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(view, 13, sViewsWithIds));
	}

	private MediaItemBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
		// Array slots map to base fields purely by position: slot 8 (selected_indicator) becomes
		// cardView and slot 3 becomes selectedIndicator. Reordering these arguments can silently
		// rewire views of the same type.
		super(dataBindingComponent, view, (AppCompatImageButton) array[11], (ImageView) array[4], (ImageView) array[12], (ImageView) array[3], (LinearProgressIndicator) array[7], (MaterialCardView) array[8], (TextView) array[10], (Space) array[5], (ImageView) array[1], (TextView) array[2]);
		this.dirtyFlags = -1L;
		final LinearLayout linearLayout = (LinearLayout) array[9];
		this.playingIndicator.setTag(null);
		this.selectedIndicator.setTag(null);
		((ConstraintLayout) array[0]).setTag(null);
		(this.stateContainer = (LinearLayout) array[6]).setTag(null);
		this.progressIndicator.setTag(null);
		this.spacer.setTag(null);
		this.thumbnail.setTag(null);
		this.titleText.setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Bit 1 makes the first pass bind even with no view model, so an empty row shows a
			// null title and hides both indicators, the spacer and stateContainer.
			this.dirtyFlags = 2L;
		}
		this.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// The flags are copied and zeroed under the lock, so a setViewModel call during a pass
			// sets bit 0 again and triggers another pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final MediaItemViewModel viewModel = this.viewModel;
		String s = null;
		int n = 0;
		int isDownloaded;
		int likedVisibility;
		int downloadedVisibility;
		String thumbnailUrl;
		int downloadState;
		boolean liked;
		boolean queued;
		// Bits 0-1 mark a changed view model; the higher bits record which branch each expression took.
		if ((dirtyFlags & 0x3L) != 0x0L) {
			SongEntity2 song = null;
			// A null view model, or one with no song, falls through to a null title and thumbnail,
			// state 0 and not liked.
			if (viewModel != null) {
				song = viewModel.song;
			}
			String s2;
			if (song != null) {
				liked = song.liked;
				s = song.thumbnailUrl;
				s2 = song.title;
				downloadState = song.downloadState;
			} else {
				s2 = null;
				downloadState = 0;
				liked = false;
			}
			if ((dirtyFlags & 0x3L) != 0x0L) {
				if (liked) {
					dirtyFlags |= 0x8L;
					dirtyFlags |= 0x200L;
				} else {
					dirtyFlags |= 0x4L;
					dirtyFlags |= 0x100L;
				}
			}
			if (liked) {
				likedVisibility = 0;
			} else {
				likedVisibility = 8;
			}
			if (downloadState == 3) {
				isDownloaded = 1;
			} else {
				isDownloaded = 0;
			}
			queued = downloadState == 1;
			if ((dirtyFlags & 0x3L) != 0x0L) {
				if (isDownloaded != 0) {
					dirtyFlags |= 0x2000L;
				} else {
					dirtyFlags |= 0x1000L;
				}
			}
			if ((dirtyFlags & 0x3L) != 0x0L) {
				if (queued) {
					dirtyFlags |= 0x80L;
				} else {
					dirtyFlags |= 0x40L;
				}
			}
			if (isDownloaded != 0) {
				downloadedVisibility = 0;
			} else {
				downloadedVisibility = 8;
			}
			thumbnailUrl = s;
			s = s2;
		} else {
			thumbnailUrl = null;
			downloadState = 0;
			liked = false;
			likedVisibility = 0;
			isDownloaded = 0;
			downloadedVisibility = 0;
			queued = false;
		}
		int spacerVisibility;
		if ((dirtyFlags & 0x3L) != 0x0L) {
			// isDownloaded is reused here, so the spacer shows when the song is liked or
			// downloadState is 3. For example, liked with state 0 still gives VISIBLE.
			if (liked) {
				isDownloaded = 1;
			}
			if ((dirtyFlags & 0x3L) != 0x0L) {
				if (isDownloaded != 0) {
					dirtyFlags |= 0x20L;
				} else {
					dirtyFlags |= 0x10L;
				}
			}
			if (isDownloaded != 0) {
				spacerVisibility = 0;
			} else {
				spacerVisibility = 8;
			}
		} else {
			spacerVisibility = 0;
		}
		boolean indeterminate = false;
		// Bit 0x40 is set only when the song is not queued, so together with the queued check
		// below, the bar is indeterminate for state 1 or 2. For example, state 2 shows
		// stateContainer with an indeterminate bar, while state 3 hides it.
		if ((dirtyFlags & 0x40L) != 0x0L && downloadState == 2) {
			indeterminate = true;
		}
		if ((dirtyFlags & 0x3L) != 0x0L) {
			if (queued) {
				indeterminate = true;
			}
			if ((dirtyFlags & 0x3L) != 0x0L) {
				if (indeterminate) {
					dirtyFlags |= 0x800L;
				} else {
					dirtyFlags |= 0x400L;
				}
			}
			if (indeterminate) {
				n = 0;
			} else {
				n = 8;
			}
		} else {
			indeterminate = false;
		}
		if ((dirtyFlags & 0x3L) != 0x0L) {
			this.playingIndicator.setVisibility(downloadedVisibility);
			this.selectedIndicator.setVisibility(likedVisibility);
			this.stateContainer.setVisibility(n);
			this.progressIndicator.setIndeterminate(indeterminate);
			this.spacer.setVisibility(spacerVisibility);
			final ImageView thumbnail = this.thumbnail;
			// The call receives the thumbnail URL (null for an empty row), the corner radius, the
			// music-note drawable and the list thumbnail size, all read from resources.
			or0.C(thumbnail, thumbnailUrl, thumbnail.getResources().getDimension(R.dimen.thumbnail_radius), null, AppCompatResources.getDrawable(this.thumbnail.getContext(), R.drawable.ic_music_note), this.thumbnail.getResources().getDimension(R.dimen.list_thumbnail_size), null);
			TextViewBindingAdapter.setText(this.titleText, s);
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

	@Override
	public final void setViewModel(final MediaItemViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// Only bit 0 is added, so a pending bit 1 from construction is kept and the next pass
			// still binds everything.
			this.dirtyFlags |= 0x1L;
		}
		this.notifyPropertyChanged(7);
		this.requestRebind();
	}
}
