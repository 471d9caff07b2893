/*
 * Translates between positions and string keys for the items in adapter.d.f of a
 * CurrentListAdapter. p yields a key only for a SongItem at the position. q compares the key
 * against every MediaItem's key in list order, so q still finds a key held by a non-song item even
 * though p never hands one out. Each call reads the list afresh.
 */
package app.selection;

import app.song.model.MediaItem;
import app.song.model.SongItem;
import app.ui.list.CurrentListAdapter;

import b5.a_2;

import cg.k_2;

import java.util.Iterator;
import java.util.List;

import qf.r;

public final class CurrentListKeyProvider extends a_2 {
    public final CurrentListAdapter adapter;
    
    public CurrentListKeyProvider(CurrentListAdapter adapter) {
        super(0);
        k_2.e("adapter", adapter);
        this.adapter = adapter;
    }
    
    // Only songs have a selection key; any other item at the position yields null.
    @Override
    public final String p(int position) {
        List list = adapter.d.f;
        k_2.d("adapter.currentList", list);
        MediaItem item = (MediaItem) r.I(position, list);
        if (item != null) {
            // Any MediaItem that is not a SongItem becomes null here rather than failing a cast.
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
        List list = adapter.d.f;
        k_2.d("adapter.currentList", list);
        Iterator iterator = list.iterator();
        int objectCount = 0;
        while (iterator.hasNext()) {
            if (k_2.a(((MediaItem) iterator.next()).getKey(), key)) {
                return objectCount;
            }
            // The counter tracks the index, so when a key repeats the earliest position wins; for
            // example, equal keys at indexes 1 and 4 give 1.
            objectCount++;
        }
        return -1;
    }
}
