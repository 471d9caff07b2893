/*
 * Binds a header that shows a DividerItem's name and thumbnails, next to shuffle and radio buttons
 * that carry no bound data. The constructor maps six view slots, sets the initial dirty bit and
 * schedules a pass. setDividerItem stores the item and reschedules, and executeBindings consumes
 * the dirty bits under the binding's lock and writes the name and the thumbnail list to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.internal.ads.or0;
import com.bratetra.innertube.models.Thumbnail;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.items.DividerItem;
import yt.music.player.app.mp3.lyrics.app.R;

public final class PlayerActionsBinding extends ArtistHeaderBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new divider item and bit 2 the constructor's owed first pass; executeBindings
     * clears both together.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;

        sparseIntArray.put(R.id.button_bar, 3);
        sViewsWithIds.put(R.id.btn_shuffle, 4);
        sViewsWithIds.put(R.id.btn_radio, 5);
    }

    public PlayerActionsBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, 1 the thumbnail, 2 the title, and 3 to 5 the ids in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 6, sViewsWithIds));
    }

    private PlayerActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (Button) bindings[5],
                (Button) bindings[4],
                (TextView) bindings[2]);
        LinearLayout buttonBar = (LinearLayout) bindings[3];
        this.thumbnail.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        long pFlags;
        String name;
        List<Thumbnail> thumbnails;
        synchronized (this) {
            pFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DividerItem item = this.dividerItem;
        // Masking with 3 keeps both known bits; when neither is set the views are left as they
        // are, and a null item writes a null name and null thumbnails.
        pFlags &= 3L;
        if (pFlags != 0L) {
            if (item != null) {
                name = item.name;
                thumbnails = item.thumbnails;
            } else {
                name = null;
                thumbnails = null;
            }
        } else {
            name = null;
            thumbnails = null;
        }
        if (pFlags != 0L) {
            or0.E(thumbnail, thumbnails, null, null, null, null);
            TextViewBindingAdapter.setText(titleView, name);
        }
    }

    @Override
    public void setDividerItem(DividerItem item) {
        dividerItem = item;
        synchronized (this) {
            // Setting bit 1 before requestRebind makes the scheduled pass see a nonzero mask and
            // rewrite both views.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
