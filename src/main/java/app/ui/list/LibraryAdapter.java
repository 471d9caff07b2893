/*
 * Adapter for a mixed library list held in items: getItemViewType maps each MediaItem class to a
 * type from 0 to 11, onCreateViewHolder inflates the matching layout and holder, and bindItem
 * casts the item to the class that holder expects. The payload form of onBindViewHolder takes
 * either a changed item or the string "Selection-Changed" and rebinds only what changed. Song rows
 * get a drag-handle listener that reads dragHelper and selectionTracker at touch time, so both may
 * be set after rows exist. Selection state is keyed by each item's getType() string.
 */
package app.ui.list;

import viewholder.AlbumDetailViewHolder;
import viewholder.AlbumHeaderViewHolder;
import viewholder.AlbumViewHolder;
import viewholder.ArtistHeaderViewHolder;
import viewholder.ArtistViewHolder;
import viewholder.CustomPlaylistViewHolder;
import viewholder.GenreHeaderViewHolder;
import viewholder.ItemViewHolder;
import viewholder.MediaItemViewHolder;
import viewholder.PlaylistHeaderViewHolder;
import viewholder.SongHeaderViewHolder;
import viewholder.TextHeaderViewHolder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemAlbumBinding;
import app.binding.ListItemArtistBinding;
import app.binding.ItemBaseBinding;
import app.binding.SongCardBaseBinding;
import app.binding.ImageTextBinding;
import app.binding.MediaItemBindingBase;
import app.binding.SortOptionsBinding;
import app.binding.TitleBaseBinding;

import app.playlist.menu.PlaylistMenuListener;

import app.song.model.AlbumDetail;
import app.song.model.AlbumHeader;
import app.song.model.AlbumItem;
import app.song.model.ArtistHeader;
import app.song.model.ArtistListItem;
import app.song.model.CustomPlaylistItem;
import app.song.model.GenreHeader;
import app.song.model.MediaItem;
import app.song.model.MediaItemViewModel;
import app.song.model.PlaylistHeader;
import app.song.model.SmartPlaylistItem;
import app.song.model.SongHeader;
import app.song.model.TextHeader;

import extensions.ViewExtensions;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.recyclerview.selection.SelectionTracker;

import yt.music.player.app.mp3.lyrics.app.R;

public final class LibraryAdapter extends RecyclerView.Adapter {
    /**
     * Always true once constructed; passed to album detail holders when they are created.
     */
    public final boolean compact;
    /**
     * Read by song-row drag handles on each press; while null, pressing a handle starts no drag.
     */
    public ItemTouchHelper dragHelper;
    /**
     * Handed to song holders only when they are created, so replacing it later leaves existing
     * rows with the old listener.
     */
    public PlaylistMenuListener itemListener;
    /**
     * Backs every position and the item count; starts empty, so the list shows nothing until it is
     * replaced.
     */
    public List<? extends MediaItem> items = CollectionsKt.emptyList();
    /**
     * Given to song and playlist header holders at creation; defaults to UnitProvider, which does
     * nothing and returns Unit.
     */
    public Function0<Unit> onHeaderAction;
    /**
     * Keys are item getType() strings; while null, rows bind as unselected and song-row handles
     * start no drag.
     */
    public SelectionTracker<String> selectionTracker;
    /**
     * Passed to each song holder at creation.
     */
    public boolean selectable;

    public LibraryAdapter() {
        this.compact = true;
        this.onHeaderAction = UnitProvider.INSTANCE;
        new ItemDiffCallback();
    }

    /**
     * Full bind: the holder's class picks the branch and the item is cast to the class
     * getItemViewType paired with that holder, so the two mappings must stay in step or the cast
     * fails. Headers get false here and true from payload rebinds; a holder class not listed is
     * left unbound.
     */
    public final void bindItem(ItemViewHolder itemViewHolder, int position) {
        MediaItem item = getItem(position);
        if (itemViewHolder instanceof MediaItemViewHolder) {
            // A null tracker reads as not selected; otherwise the item's getType() string is
            // looked up.
            SelectionTracker<String> selection = this.selectionTracker;
            ((MediaItemViewHolder) itemViewHolder).bind((MediaItemViewModel) item, selection != null ? selection.isSelected(getItem(position).getType()) : false);
        } else if (itemViewHolder instanceof ArtistViewHolder) {
            SelectionTracker<String> selection = this.selectionTracker;
            ((ArtistViewHolder) itemViewHolder).bind((ArtistListItem) item, selection != null ? selection.isSelected(getItem(position).getType()) : false);
        } else if (itemViewHolder instanceof AlbumViewHolder) {
            SelectionTracker<String> selection = this.selectionTracker;
            ((AlbumViewHolder) itemViewHolder).bind((AlbumItem) item, selection != null ? selection.isSelected(getItem(position).getType()) : false);
        } else if (itemViewHolder instanceof AlbumDetailViewHolder) {
            SelectionTracker<String> selection = this.selectionTracker;
            ((AlbumDetailViewHolder) itemViewHolder).bind((AlbumDetail) item, selection != null ? selection.isSelected(getItem(position).getType()) : false);
        } else if (itemViewHolder instanceof CustomPlaylistViewHolder) {
            // Types 4 and 5 share this holder, so the item's own class chooses which bind method
            // runs.
            if (item instanceof CustomPlaylistItem) {
                ((CustomPlaylistViewHolder) itemViewHolder).bindCustomPlaylist((CustomPlaylistItem) item, null);
            } else if (item instanceof SmartPlaylistItem) {
                ((CustomPlaylistViewHolder) itemViewHolder).bind((SmartPlaylistItem) item, null);
            }
        } else if (itemViewHolder instanceof SongHeaderViewHolder) {
            ((SongHeaderViewHolder) itemViewHolder).bind((SongHeader) item, false);
        } else if (itemViewHolder instanceof ArtistHeaderViewHolder) {
            ((ArtistHeaderViewHolder) itemViewHolder).bind((ArtistHeader) item, false);
        } else if (itemViewHolder instanceof AlbumHeaderViewHolder) {
            ((AlbumHeaderViewHolder) itemViewHolder).bind((AlbumHeader) item, false);
        } else if (itemViewHolder instanceof GenreHeaderViewHolder) {
            ((GenreHeaderViewHolder) itemViewHolder).bind((GenreHeader) item, false);
        } else if (itemViewHolder instanceof PlaylistHeaderViewHolder) {
            ((PlaylistHeaderViewHolder) itemViewHolder).bind((PlaylistHeader) item);
        } else if (itemViewHolder instanceof TextHeaderViewHolder) {
            ((TextHeaderViewHolder) itemViewHolder).bind((TextHeader) item);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Checks run in order and the first match wins; for example a CustomPlaylistItem returns
        // 4, which onCreateViewHolder turns into the custom playlist layout. A class matching none
        // throws NoWhenBranchMatchedException, so a new item class needs a branch here, a case in
        // onCreateViewHolder and one in bindItem.
        MediaItem item = getItem(position);
        if (item instanceof MediaItemViewModel) {
            return 0;
        }
        if (item instanceof ArtistListItem) {
            return 1;
        }
        if (item instanceof AlbumItem) {
            return 2;
        }
        if (item instanceof AlbumDetail) {
            return 3;
        }
        if (item instanceof CustomPlaylistItem) {
            return 4;
        }
        if (item instanceof SmartPlaylistItem) {
            return 5;
        }
        if (item instanceof SongHeader) {
            return 6;
        }
        if (item instanceof ArtistHeader) {
            return 7;
        }
        if (item instanceof AlbumHeader) {
            return 8;
        }
        if (item instanceof GenreHeader) {
            return 9;
        }
        if (item instanceof PlaylistHeader) {
            return 10;
        }
        if (item instanceof TextHeader) {
            return 11;
        }
        throw new NoWhenBranchMatchedException();
    }

    public final MediaItem getItem(int position) {
        // An index outside 0 until items.size() throws IndexOutOfBoundsException from the list.
        return this.items.get(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(list, "payloads");
        Object payload = CollectionsKt.firstOrNull(list);
        if ((payload instanceof SongHeader) && (itemViewHolder instanceof SongHeaderViewHolder)) {
            ((SongHeaderViewHolder) itemViewHolder).bind((SongHeader) payload, true);
        } else if ((payload instanceof ArtistHeader) && (itemViewHolder instanceof ArtistHeaderViewHolder)) {
            ((ArtistHeaderViewHolder) itemViewHolder).bind((ArtistHeader) payload, true);
        } else if ((payload instanceof AlbumHeader) && (itemViewHolder instanceof AlbumHeaderViewHolder)) {
            ((AlbumHeaderViewHolder) itemViewHolder).bind((AlbumHeader) payload, true);
        } else if ((payload instanceof GenreHeader) && (itemViewHolder instanceof GenreHeaderViewHolder)) {
            ((GenreHeaderViewHolder) itemViewHolder).bind((GenreHeader) payload, true);
        } else if ((payload instanceof PlaylistHeader) && (itemViewHolder instanceof PlaylistHeaderViewHolder)) {
            ((PlaylistHeaderViewHolder) itemViewHolder).bind((PlaylistHeader) payload);
        } else if ((payload instanceof TextHeader) && (itemViewHolder instanceof TextHeaderViewHolder)) {
            ((TextHeaderViewHolder) itemViewHolder).bind((TextHeader) payload);
        } else if (Intrinsics.areEqual(payload, "Selection-Changed")) {
            // Re-reads selection for the row's current item, leaving the rest of the row as it was
            // bound.
            SelectionTracker<String> selection = this.selectionTracker;
            itemViewHolder.setSelected(selection != null ? selection.isSelected(getItem(position).getType()) : false);
        } else {
            bindItem(itemViewHolder, position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        switch (viewType) {
            case 0:
                MediaItemBindingBase listItemSongBinding = (MediaItemBindingBase) ViewExtensions.inflateBinding(parent, R.layout.item_song);
                MediaItemViewHolder mediaItemViewHolder = new MediaItemViewHolder(listItemSongBinding, this.itemListener, this.selectable);
                // The handle listener keeps this adapter and holder, reading drag and selection
                // state only when touched.
                mediaItemViewHolder.binding.dragHandle.setOnTouchListener(new SelectionTouchListener(this, mediaItemViewHolder));
                return mediaItemViewHolder;
            case 1:
                return new ArtistViewHolder((ListItemArtistBinding) ViewExtensions.inflateBinding(parent, R.layout.item_artist), null);
            case 2:
                return new AlbumViewHolder((ItemAlbumBinding) ViewExtensions.inflateBinding(parent, R.layout.item_album), null);
            case 3:
                return new AlbumDetailViewHolder((SongCardBaseBinding) ViewExtensions.inflateBinding(parent, R.layout.item_playlist), null, this.compact);
            case 4:
            case 5:
                return new CustomPlaylistViewHolder((ItemBaseBinding) ViewExtensions.inflateBinding(parent, R.layout.item_custom_playlist));
            case 6:
                return new SongHeaderViewHolder((SortOptionsBinding) ViewExtensions.inflateBinding(parent, R.layout.item_header), this.onHeaderAction);
            case 7:
                return new ArtistHeaderViewHolder((SortOptionsBinding) ViewExtensions.inflateBinding(parent, R.layout.item_header));
            case 8:
                return new AlbumHeaderViewHolder((SortOptionsBinding) ViewExtensions.inflateBinding(parent, R.layout.item_header));
            case 9:
                return new GenreHeaderViewHolder((SortOptionsBinding) ViewExtensions.inflateBinding(parent, R.layout.item_header));
            case 10:
                return new PlaylistHeaderViewHolder((ImageTextBinding) ViewExtensions.inflateBinding(parent, R.layout.item_playlist_header), this.onHeaderAction);
            case 11:
                return new TextHeaderViewHolder((TitleBaseBinding) ViewExtensions.inflateBinding(parent, R.layout.item_text_header));
            default:
                throw new IllegalStateException("Unknown view type".toString());
        }
    }

    /**
     * Shared no-op default for onHeaderAction: a zero-argument function returning Unit.
     */
    public static final class UnitProvider extends Lambda implements Function0 {
        public static final UnitProvider INSTANCE = new UnitProvider();

        public UnitProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Rows match when their getType() strings are equal, contents match on equals, and a changed
     * row's payload is the new item itself, the shape the payload onBindViewHolder above expects
     * for header rebinds.
     */
    public static final class ItemDiffCallback extends DiffUtil.ItemCallback<MediaItem> {
        @Override
        public final boolean areContentsTheSame(MediaItem mediaItem, MediaItem mediaItem2) {
            Intrinsics.checkNotNullParameter(mediaItem, "oldItem");
            Intrinsics.checkNotNullParameter(mediaItem2, "newItem");
            return Intrinsics.areEqual(mediaItem, mediaItem2);
        }

        @Override
        public final boolean areItemsTheSame(MediaItem mediaItem, MediaItem mediaItem2) {
            Intrinsics.checkNotNullParameter(mediaItem, "oldItem");
            Intrinsics.checkNotNullParameter(mediaItem2, "newItem");
            // Two items with the same getType() string count as one row even if other fields
            // differ; areContentsTheSame then decides whether that row changed.
            return Intrinsics.areEqual(mediaItem.getType(), mediaItem2.getType());
        }

        @Override
        public final Object getChangePayload(MediaItem mediaItem, MediaItem mediaItem2) {
            Intrinsics.checkNotNullParameter(mediaItem, "oldItem");
            Intrinsics.checkNotNullParameter(mediaItem2, "newItem");
            return mediaItem2;
        }
    }
}
