package app.selection;

import app.song.model.MediaItem;
import app.song.model.SongItem;
import app.ui.list.LibraryAdapter;

import b5.a_2;

import cg.k_2;

import java.util.Iterator;

import qf.r;

/**
 * Maps list positions to song keys and back, reading the adapter's items on every call, so results
 * always follow the list the adapter holds at that moment.
 */
public final class ItemKeyProvider extends a_2 {
    public final LibraryAdapter adapter;
    
    public ItemKeyProvider(LibraryAdapter adapter) {
        super(0);
        k_2.e("adapter", adapter);
        this.adapter = adapter;
    }
    
    // Only songs have a selection key; any other item at the position yields null.
    @Override
    public final String p(int position) {
        MediaItem item = (MediaItem) r.I(position, this.adapter.items);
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
    public final int q(Object obj) {
        String key = (String) obj;
        k_2.e("key", key);
        Iterator iterator = adapter.items.iterator();
        // Every item counts, keyed or not, so positions line up with p.
        int objectCount = 0;
        while (iterator.hasNext()) {
            // The first match wins, so duplicate keys always resolve to the lowest position.
            if (k_2.a(((MediaItem) iterator.next()).getKey(), key)) {
                return objectCount;
            }
            objectCount++;
        }
        return -1;
    }
}
