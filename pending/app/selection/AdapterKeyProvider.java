/*
 * Maps between list positions and string keys for the items in a ListItemAdapter. p turns a
 * position into a key, and q turns a key back into the position of its first match in adapter.x().
 * Neither method keeps state of its own, so each result reflects whatever adapter.x() holds at the
 * moment of the call.
 */
package app.selection;

import app.model.ListItem;
import app.model.LocalThumbnailItem;
import app.model.MediaItem;
import app.ui.list.ListItemAdapter;

import b5.a_2;

import cg.k_2;

import qf.r;

import paging.j0_2;

public final class AdapterKeyProvider extends a_2 {
    /**
     * Read on every call; the provider keeps no copy of the items.
     */
    public final ListItemAdapter adapter;
    
    public AdapterKeyProvider(ListItemAdapter adapter) {
        super(1);
        k_2.e("adapter", adapter);
        this.adapter = adapter;
    }
    
    // Only media items other than local thumbnails have a selection key.
    @Override
    public final String p(int position) {
        ListItem item = (ListItem) r.I(position, adapter.x());
        if (item != null) {
            MediaItem mediaItem = item instanceof MediaItem ? (MediaItem) item : null;
            if (mediaItem != null) {
                if (!(mediaItem instanceof LocalThumbnailItem)) {
                    return mediaItem.getKey();
                }
            }
        }
        return null;
    }
    
    // Position of the item with the given key, or -1 when no item matches.
    @Override
    public final int q(Object obj) {
        String key = (String) obj;
        k_2.e("key", key);
        j0_2<ListItem> list = adapter.x();
        int objectCount = 0;
        for (ListItem listItem : list) {
            if (k_2.a(listItem != null ? listItem.getKey() : null, key)) {
                return objectCount;
            }
            // objectCount is the index of the element just tested, so a key matching the third
            // element returns 2.
            objectCount++;
        }
        return -1;
    }
}
