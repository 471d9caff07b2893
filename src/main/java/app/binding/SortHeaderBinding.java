/*
 * Binds a sort header layout that has no variables. The constructor resolves four views into
 * SortOptionsBinding's fields through mapBindings, and executeBindings only clears the dirty flag
 * because there is nothing to write.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetra.music.ui.widgets.SortOrderImageView;
import yt.music.player.app.mp3.lyrics.app.R;

public final class SortHeaderBinding extends SortOptionsBinding {
    /**
     * Fills slots 1 to 4 of the five-entry mapBindings array; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray VIEW_ID_INDEX;
    public long dirtyFlags;

    public SortHeaderBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(view, 5, VIEW_ID_INDEX));
    }

    private SortHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        // Slot 3 (btn_shuffle) becomes the shuffle button and slot 4 (count_text) the count text,
        // so this order must follow SortOptionsBinding's constructor.
        super(bindingComponent, view, (ImageView) mapBindings[3], (TextView) mapBindings[4], (TextView) mapBindings[1], (SortOrderImageView) mapBindings[2]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the only flag; hasPendingBindings reports true until executeBindings clears
            // it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Nothing is registered, so no change ever triggers a rebind.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_INDEX = sparseIntArray;
        sparseIntArray.put(R.id.sort_name, 1);
        sparseIntArray.put(R.id.sort_order, 2);
        sparseIntArray.put(R.id.btn_shuffle, 3);
        sparseIntArray.put(R.id.count_text, 4);
    }
}
