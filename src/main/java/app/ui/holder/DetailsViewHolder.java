package app.ui.holder;

import androidx.recyclerview.selection.ItemDetailsLookup;

/** A row that can be selected: it tells its position and selection key. */
public interface DetailsViewHolder {
    /**
     * Keys are Strings, matching the selection tracker's key type.
     */
    ItemDetailsLookup.ItemDetails<String> getItemDetails();
}
