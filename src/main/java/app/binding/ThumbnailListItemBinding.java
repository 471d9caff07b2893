/*
 * Binds a MediaItem to a list row with a thumbnail, title, subtitle and duration view. setItem
 * stores the item and requests a rebind. executeBindings reads and clears the dirty bits, then
 * checks the item's type (song or local thumbnail item) and its thumbnail list. For songs it also
 * checks whether a duration exists. These decide which of the thumbnail and duration views is
 * visible, before the texts are set and the thumbnails passed on.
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

import com.google.android.gms.internal.ads.or0;
import com.google.android.material.card.MaterialCardView;
import com.bratetra.innertube.models.Thumbnail;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.LocalThumbnailItem;
import app.model.MediaItem;
import app.model.SongItem;

public final class ThumbnailListItemBinding extends ItemCardBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These IDs fill slots 5 to 9. Slots 1 to 4 come from binding tags and slot 0 is the root,
        // so the array has 10 entries.
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.selected_indicator, 5);
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.content, 6);
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.secondary_line, 7);
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.added_to_library, 8);
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.btn_more_action, 9);
    }
    
    public long dirtyFlags = -1L;
    
    public ThumbnailListItemBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(view, 10, sViewsWithIds));
    }
    
    private ThumbnailListItemBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view, (AppCompatImageButton)bindings[9], (TextView)bindings[2], (LinearLayout)bindings[7], (MaterialCardView)bindings[5], (TextView)bindings[4], (ImageView)bindings[1], (TextView)bindings[3]);
        this.durationText.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.thumbnail.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        view.setTag(yt.music.player.app.mp3.lyrics.app.R.id.dataBinding, (Object)this);
        synchronized (this) {
            // Bit 2 forces a first bind for the empty state before any item is set.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MediaItem item = this.item;
        boolean isSong;
        boolean isLocal;
        boolean thumbnailsEmpty;
        String subtitle;
        String title;
        List<Thumbnail> thumbnails;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // isSong decides whether a duration can be shown. isLocal is only passed on to the
            // thumbnail call below.
            isSong = item instanceof SongItem;
            isLocal = item instanceof LocalThumbnailItem;
            if ((dirtyFlags & 0x13L) != 0x0L) {
                if (isSong) {
                    // 0x8 marks the song branch. Only that branch later casts the item to
                    // SongItem.
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (item != null) {
                subtitle = item.getSubtitle();
                thumbnails = item.getThumbnails();
                title = item.getTitle();
            }
            else {
                subtitle = null;
                thumbnails = null;
                title = null;
            }
            if (thumbnails != null) {
                thumbnailsEmpty = thumbnails.isEmpty();
            }
            else {
                // A null list counts as not empty, so it does not by itself hide the thumbnail.
                thumbnailsEmpty = false;
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                dirtyFlags |= thumbnailsEmpty ? 32L : 16L;
            }
        }
        else {
            isSong = false;
            isLocal = false;
            subtitle = null;
            title = null;
            thumbnails = null;
            thumbnailsEmpty = false;
        }
        int hideThumbnail = 1;
        int hasDuration;
        if ((0x8L & dirtyFlags) != 0x0L) {
            SongItem song;
            if (item != null) {
                // Reached only when bit 0x8 was set for a SongItem above, so the cast matches the
                // type.
                song = (SongItem)item;
            }
            else {
                song = null;
            }
            if ((song != null ? song.duration : null) != null) {
                hasDuration = 1;
            }
            else {
                hasDuration = 0;
            }
        }
        else {
            hasDuration = 0;
        }
        int durationVisibility;
        int thumbnailVisibility;
        if ((0x13L & dirtyFlags) != 0x0L) {
            if (!isSong) {
                // Non-songs never show a duration.
                hasDuration = 0;
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                dirtyFlags |= hasDuration != 0 ? 512L : 256L;
            }
            final long bindFlags = dirtyFlags & 0x3L;
            if (bindFlags != 0x0L) {
                // The thumbnail is hidden when there are no thumbnails or a duration is shown.
                if (!thumbnailsEmpty) {
                    // For example, a song with a duration and two thumbnails gets hideThumbnail 1,
                    // so the duration shows and the thumbnail is gone. A non-song with a null list
                    // keeps the thumbnail visible.
                    hideThumbnail = hasDuration;
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                durationVisibility = hasDuration != 0 ? 0 : 8;
                if (bindFlags != 0x0L) {
                    dirtyFlags |= hideThumbnail != 0 ? 128L : 64L;
                }
                thumbnailVisibility = hideThumbnail != 0 ? 8 : 0;
            }
            else {
                durationVisibility = 0;
                thumbnailVisibility = 0;
            }
        }
        else {
            durationVisibility = 0;
            thumbnailVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.durationText.setVisibility(durationVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.thumbnail.setVisibility(thumbnailVisibility);
            final ImageView thumbnail = this.thumbnail;
            // The thumbnail radius and list thumbnail size are read from resources as pixel
            // dimensions. They go with the list and isLocal to or0.E even when the thumbnail view
            // was just hidden.
            or0.E(thumbnail, thumbnails, thumbnail.getResources().getDimension(yt.music.player.app.mp3.lyrics.app.R.dimen.thumbnail_radius), isLocal, this.thumbnail.getResources().getDimension(yt.music.player.app.mp3.lyrics.app.R.dimen.list_thumbnail_size), null);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public final void setItem(final MediaItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies property observers, then schedules the rebind that applies the new item.
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }
}
