/*
 * Binds an AlbumDetail to an album card. setItem stores the item and requests a rebind.
 * executeBindings snapshots and clears the dirty bits, then chooses the main image, the collage
 * visibility and the count-line text. These depend on three things: whether the album has its own
 * thumbnail URL, how many song thumbnails exist, and whether the album has an author. Each branch
 * choice is recorded as an extra bit in the local flags, and later steps test that bit instead of
 * re-evaluating the condition.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.internal.ads.or0;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.song.model.Album;
import app.song.model.AlbumDetail;

public final class SongCardBinding extends SongCardBaseBinding
{
    /**
     * These IDs fill slots 7 to 10. Slots 1 to 6 are found through binding tags and slot 0 is the
     * root, which gives an array size of 11.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.selected_indicator, 7);
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.thumbnail_container, 8);
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.content, 9);
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.btn_more_action, 10);
    }
    
    public long dirtyFlags = -1L;
    
    public SongCardBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(view, 11, sViewsWithIds));
    }
    
    private SongCardBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view, (AppCompatImageButton)bindings[10], (MaterialCardView)bindings[7], (TextView)bindings[6], (ImageView)bindings[1], (ImageView)bindings[2], (ImageView)bindings[3], (ImageView)bindings[4], (TextView)bindings[5]);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.songCountText.setTag((Object)null);
        this.thumbnailView.setTag((Object)null);
        this.secondThumbnailView.setTag((Object)null);
        this.thirdThumbnailView.setTag((Object)null);
        this.fourthThumbnailView.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        view.setTag(yt.music.player.app.mp3.lyrics.app.R.id.dataBinding, (Object)this);
        synchronized (this) {
            // Bit 2 makes the first bind run even without setItem, so the card starts in its empty
            // state.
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
        final AlbumDetail item = this.item;
        // Only bits 1 (setItem) and 2 (initial bind) lead to work. Every other bit tested below is
        // set inside this method on the local copy.
        final long bindFlags = dirtyFlags & 0x3L;
        List<String> thumbnails;
        Album album;
        int size;
        String thumbnailUrl;
        String name;
        boolean hasDescription;
        int hasFourth;
        int hasSecond;
        int hasThird;
        int noThumbnailUrl;
        if (bindFlags != 0L) {
            if (item != null) {
                thumbnails = item.thumbnails;
                album = item.album;
            }
            else {
                thumbnails = null;
                album = null;
            }
            if (thumbnails != null) {
                // A null thumbnail list counts as size 0, so no collage slot and no first image
                // get used.
                size = thumbnails.size();
            }
            else {
                size = 0;
            }
            if (album != null) {
                thumbnailUrl = album.thumbnailUrl;
                name = album.name;
                // The author decides the count line: when present it is shown, otherwise the
                // pluralised song count is shown.
                hasDescription = album.author != null;
            }
            else {
                thumbnailUrl = null;
                name = null;
                hasDescription = false;
            }
            if (bindFlags != 0L) {
                if (hasDescription) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // Each collage slot has its own threshold: index 3 needs at least 4 thumbnails, index
            // 1 at least 2, and index 2 at least 3.
            if (size >= 4) {
                hasFourth = 1;
            }
            else {
                hasFourth = 0;
            }
            if (size >= 2) {
                hasSecond = 1;
            }
            else {
                hasSecond = 0;
            }
            if (size >= 3) {
                hasThird = 1;
            }
            else {
                hasThird = 0;
            }
            if (thumbnailUrl == null) {
                noThumbnailUrl = 1;
            }
            else {
                noThumbnailUrl = 0;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (hasFourth != 0) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (hasSecond != 0) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (hasThird != 0) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (noThumbnailUrl != 0) {
                    // With no album URL, 0x8 allows the collage and 0x8000 allows thumbnail 0 as
                    // the main image.
                    dirtyFlags = dirtyFlags | 0x8L | 0x8000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x4000L;
                }
            }
        }
        else {
            hasFourth = 0;
            hasSecond = 0;
            thumbnails = null;
            album = null;
            thumbnailUrl = null;
            size = 0;
            name = null;
            hasDescription = false;
            hasThird = 0;
            noThumbnailUrl = 0;
        }
        // Thumbnail 0 is considered only when the album lacks its own URL. Bit 0x20 then records
        // that the list has at least one entry.
        final long firstFlags = dirtyFlags & 0x8000L;
        int hasFirst;
        if (firstFlags != 0L) {
            if (size >= 1) {
                hasFirst = 1;
            }
            else {
                hasFirst = 0;
            }
            if (firstFlags != 0L) {
                if (hasFirst != 0) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        else {
            hasFirst = 0;
        }
        String description;
        if ((dirtyFlags & 0x20000L) != 0L && album != null) {
            description = album.author;
        }
        else {
            description = null;
        }
        // Without an own thumbnail, more than one song thumbnail is shown as a collage.
        int showCollage;
        if ((dirtyFlags & 0x8L) != 0L && size > 1) {
            showCollage = 1;
        }
        else {
            showCollage = 0;
        }
        String countText;
        String fourthUrl;
        String thirdUrl;
        String secondUrl;
        // 0x12a00 combines the bits for collage indexes 3, 2 and 1 (0x200, 0x800, 0x2000) and the
        // no-author count text (0x10000). The list and plurals are therefore read only when one of
        // these is needed.
        if ((dirtyFlags & 0x12a00L) != 0L) {
            if ((dirtyFlags & 0x2a00L) != 0L) {
                if (item != null) {
                    thumbnails = item.thumbnails;
                }
                // getFromList returns null for an index outside the list, and the has-bits above
                // already guard each index.
                fourthUrl = (dirtyFlags & 0x200L) != 0L && thumbnails != null ? (String)ViewDataBinding.getFromList(thumbnails, 3) : null;
                secondUrl = (dirtyFlags & 0x2000L) != 0L && thumbnails != null ? (String)ViewDataBinding.getFromList(thumbnails, 1) : null;
                thirdUrl = (dirtyFlags & 0x800L) != 0L && thumbnails != null ? (String)ViewDataBinding.getFromList(thumbnails, 2) : null;
            }
            else {
                fourthUrl = null;
                thirdUrl = null;
                secondUrl = null;
            }
            if ((dirtyFlags & 0x10000L) != 0L) {
                int songCount;
                if (item != null) {
                    songCount = item.songCount;
                }
                else {
                    songCount = 0;
                }
                this.songCountText.getResources().getQuantityString(yt.music.player.app.mp3.lyrics.app.R.plurals.song_count, songCount, Integer.valueOf(songCount));
                // For example, songCount 3 selects the song_count plural for quantity 3 and
                // formats 3 into it.
                countText = this.songCountText.getResources().getQuantityString(yt.music.player.app.mp3.lyrics.app.R.plurals.song_count, songCount, Integer.valueOf(songCount));
            }
            else {
                countText = null;
            }
        }
        else {
            countText = null;
            fourthUrl = null;
            thirdUrl = null;
            secondUrl = null;
        }
        final long visibilityFlags = dirtyFlags & 0x3L;
        int collageVisibility;
        if (visibilityFlags != 0L) {
            // An album with its own thumbnail URL never shows the collage, whatever the song
            // count.
            if (noThumbnailUrl == 0) {
                showCollage = 0;
            }
            // Clears the URL of each slot the thumbnail count does not reach, so that view is
            // passed null.
            if (hasFourth == 0) {
                fourthUrl = null;
            }
            if (hasThird == 0) {
                thirdUrl = null;
            }
            if (hasSecond == 0) {
                secondUrl = null;
            }
            if (hasDescription) {
                // When an author exists it replaces the song count text, so songCountText shows
                // the author.
                countText = description;
            }
            if (visibilityFlags != 0L) {
                dirtyFlags |= showCollage != 0 ? 128L : 64L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. All three collage views share this value.
            collageVisibility = showCollage != 0 ? 0 : 8;
        }
        else {
            collageVisibility = 0;
            countText = null;
            fourthUrl = null;
            thirdUrl = null;
            secondUrl = null;
        }
        String firstUrl;
        if ((dirtyFlags & 0x20L) != 0L) {
            if (item != null) {
                thumbnails = item.thumbnails;
            }
            if (thumbnails != null) {
                firstUrl = (String)ViewDataBinding.getFromList(thumbnails, 0);
            }
            else {
                firstUrl = null;
            }
        }
        else {
            firstUrl = null;
        }
        final long applyFlags = dirtyFlags & 0x3L;
        // The main image is the album URL if set, otherwise thumbnail 0 if one exists, otherwise
        // null. For example, with no album URL, no author, 3 thumbnails and songCount 3, the main
        // view gets thumbnail 0 and the collage shows thumbnails 1 and 2 with no fourth. The count
        // line shows the plural for 3.
        final String imageUrl = applyFlags != 0L ? noThumbnailUrl != 0 ? (dirtyFlags & 0x8000L) == 0L || hasFirst == 0 ? null : firstUrl : thumbnailUrl : null;
        if (applyFlags != 0L) {
            TextViewBindingAdapter.setText(this.songCountText, countText);
            final ImageView view = this.thumbnailView;
            // Only the main view is given the queue-music drawable along with its URL. The collage
            // views get just their URL.
            or0.C(view, imageUrl, null, null, AppCompatResources.getDrawable(view.getContext(), yt.music.player.app.mp3.lyrics.app.R.drawable.ic_queue_music), null, null);
            this.secondThumbnailView.setVisibility(collageVisibility);
            or0.C(this.secondThumbnailView, secondUrl, null, null, null, null, null);
            this.thirdThumbnailView.setVisibility(collageVisibility);
            or0.C(this.thirdThumbnailView, thirdUrl, null, null, null, null, null);
            this.fourthThumbnailView.setVisibility(collageVisibility);
            or0.C(this.fourthThumbnailView, fourthUrl, null, null, null, null, null);
            // subtitleText receives the album name, which is null when the item or album is null.
            TextViewBindingAdapter.setText(this.subtitleText, name);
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
    public final void setItem(final AlbumDetail item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies property observers, then requestRebind schedules executeBindings.
        this.notifyPropertyChanged(5);
        this.requestRebind();
    }
}
