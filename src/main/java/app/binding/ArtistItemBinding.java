/*
 * Binds one artist row: the constructor maps the views into slots, sets the first-pass dirty bit
 * and schedules a rebind, setItem sets the item bit and reschedules, and executeBindings clears
 * the bits and writes the song count text, artist name and thumbnail. mDirtyFlags is only touched
 * under the binding's own lock.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.song.model.ArtistListItem;
import app.song.model.SongArtist;
import androidx.appcompat.content.res.AppCompatResources;
import yt.music.player.app.mp3.lyrics.app.R;

public final class ArtistItemBinding extends ListItemArtistBinding {
    /**
     * Slots 4 to 6 come from these ids; mapBindings fills slots 0 to 3 from the layout's binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Value 1 marks a new item and 2 the constructor's owed first pass; -1 lasts only until the
     * constructor stores 2.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;

        sparseIntArray.put(R.id.selected_indicator, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.btn_more_action, 6);
    }

    public ArtistItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 7, sViewsWithIds));
    }

    private ArtistItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatImageButton) bindings[6],
                (MaterialCardView) bindings[4],
                (TextView) bindings[3],
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        LinearLayout content = (LinearLayout) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.thumbnail.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 2 makes the first pass run even if no item is ever set, which leaves the zero-count
        // text and no name on the views.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object obj, int viewIndex) {
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        long flags2;
        SongArtist artist2;
        int count;
        // Reading and clearing the flags in one locked step means a setItem that runs during this
        // pass sets bit 1 again instead of being lost.
        synchronized (this) {
            flags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ArtistListItem item = this.item;
        String str = null;
        String thumbnailUrl = null;
        String name = null;
        // A null item or a null artist gives count 0 and a null name and thumbnail URL.
        flags = flags2 & 3;
        if (flags != 0) {
            if (item != null) {
                artist2 = item.artist;
                count = item.songCount;
            } else {
                count = 0;
                artist2 = null;
            }
            if (artist2 != null) {
                thumbnailUrl = artist2.thumbnailUrl;
                name = artist2.name;
            }
            this.titleView.getResources().getQuantityString(R.plurals.song_count, count, Integer.valueOf(count));
            // The plural picks its form from count and formats count into it, e.g. count 12 gives
            // the song_count text for 12; this string goes to titleView while the artist name goes
            // to subtitleView.
            str = this.titleView.getResources().getQuantityString(R.plurals.song_count, count, Integer.valueOf(count));
        }
        if (flags != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
            or0.C(this.thumbnail, thumbnailUrl, null, Boolean.TRUE, AppCompatResources.getDrawable(this.thumbnail.getContext(), R.drawable.ic_artist), this.thumbnail.getResources().getDimension(R.dimen.list_thumbnail_size), this.thumbnail.getResources().getDimension(R.dimen.list_thumbnail_size));
            TextViewBindingAdapter.setText(this.subtitleView, name);
        }
    }

    @Override
    public void setItem(ArtistListItem artistListItem) {
        this.item = artistListItem;
        synchronized (this) {
            // Bit 1 passes the mask of 3, so the next pass rewrites all three views.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
