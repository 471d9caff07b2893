/*
 * Data binding for an album row: it finds five child views by id and holds one AlbumItem. On each
 * rebind it writes the album's title, a comma-joined artist list and its cover into those views.
 * setAlbum marks the binding dirty and asks for a rebind, and executeBindings then clears the
 * flags and redraws every view whichever bit was set. The flags are read and written under the
 * binding's own lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.internal.ads.or0;
import com.google.android.material.card.MaterialCardView;

import app.song.model.AlbumItem;
import app.song.model.SongArtist;
import yt.music.player.app.mp3.lyrics.app.R;

/** Binding of item_album: an album row with its cover, title, artists, selection card and menu button. */
public final class ItemAlbumBinding extends ViewDataBinding {
    /**
     * Maps each child view id to its slot in the array that mapBindings fills; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppCompatImageButton btnMoreAction;
    public final MaterialCardView selectedIndicator;
    public final TextView subtitle;
    public final ImageView thumbnail;
    public final TextView title;
    private AlbumItem album;
    private long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.selected_indicator, 1);
        sViewsWithIds.put(R.id.thumbnail, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.btn_more_action, 5);
    }

    public ItemAlbumBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(root, 6, sViewsWithIds));
    }

    private ItemAlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.selectedIndicator = (MaterialCardView) bindings[1];
        this.thumbnail = (ImageView) bindings[2];
        this.title = (TextView) bindings[3];
        this.subtitle = (TextView) bindings[4];
        this.btnMoreAction = (AppCompatImageButton) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Tagging the root lets the data binding lookup for this view return this instance.
        root.setTag(R.id.dataBinding, this);
        // bit 1: album changed, bit 2: first bind
        dirtyFlags = 2;
        // Schedules the first executeBindings, so the views are filled once even if setAlbum is
        // never called.
        requestRebind();
    }

    public AlbumItem getAlbum() {
        return album;
    }

    public void setAlbum(AlbumItem album) {
        this.album = album;
        synchronized (this) {
            // Locked because executeBindings clears the same flags under the same lock.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // With artists named A and B the subtitle becomes "A, B"; with no artists, or no album, it
        // is empty.
        StringBuilder artists = new StringBuilder();
        if (album != null) {
            for (SongArtist artist : album.artists) {
                artists.append(artists.length() == 0 ? "" : ", ").append(artist.name);
            }
        }
        TextViewBindingAdapter.setText(title, album == null ? null : album.album.title);
        TextViewBindingAdapter.setText(subtitle, artists);
        or0.C(thumbnail, album == null ? null : album.album.thumbnailUrl, thumbnail.getResources().getDimension(R.dimen.thumbnail_radius), null,
                AppCompatResources.getDrawable(thumbnail.getContext(), R.drawable.ic_music_note), null, null);
    }
}
