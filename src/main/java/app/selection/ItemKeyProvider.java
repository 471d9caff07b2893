/*
 * Extends the AndroidX selection ItemKeyProvider to map positions in a LibraryAdapter's items to
 * string keys and back. getKey returns a key only for a SongItem. getPosition scans every
 * MediaItem in list order and returns the index of the first whose key equals the given one, so it
 * also finds keys held by non-song items. Both methods read adapter.items on each call.
 */
package app.selection;

import app.song.model.MediaItem;
import app.song.model.SongItem;
import app.ui.list.LibraryAdapter;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import java.util.List;

public final class ItemKeyProvider extends androidx.recyclerview.selection.ItemKeyProvider<String> {
    public final LibraryAdapter adapter;
    
    public ItemKeyProvider(LibraryAdapter adapter) {
        // 0 is ItemKeyProvider.SCOPE_MAPPED, meaning keys can be mapped for every item, not just
        // the views currently bound.
        super(0);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }
    
    // Only songs have a selection key; any other item at the position yields null.
    @Override
    public final String getKey(int position) {
        // getOrNull returns null for a position outside the list, so an out-of-range position
        // yields a null key instead of an exception.
        MediaItem item = (MediaItem) CollectionsKt.getOrNull((List) this.adapter.items, position);
        if (item != null) {
            SongItem songItem = item instanceof SongItem ? (SongItem) item : null;
            if (songItem != null) {
                return songItem.getKey();
            }
        }
        return null;
    }
    
    // Position of the item with the given key, or -1 when no item matches.
    @Override
    public final int getPosition(String obj) {
        String key = (String) obj;
        Intrinsics.checkNotNullParameter(key, "key");
        Iterator iterator = adapter.items.iterator();
        int objectCount = 0;
        while (iterator.hasNext()) {
            if (Intrinsics.areEqual(((MediaItem) iterator.next()).getKey(), key)) {
                return objectCount;
            }
            // For example, a match at the first element returns 0, and no match after the whole
            // list returns -1.
            objectCount++;
        }
        return -1;
    }
}
