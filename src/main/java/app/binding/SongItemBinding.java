/*
 * Collects a song row's views for its base binding class without binding any data. The views are
 * found through VIEW_ID_KEYS and passed to the superclass, and executeBindings only clears the
 * dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import yt.music.player.app.mp3.lyrics.app.R;

public final class SongItemBinding extends ItemBaseBinding {
    public static final SparseIntArray VIEW_ID_KEYS;
    public long dirtyFlags;

    static {
        // Slots 1–7 hold the row's child views; slot 0 is the root ConstraintLayout.
        VIEW_ID_KEYS = new SparseIntArray();
        VIEW_ID_KEYS.put(R.id.selected_indicator, 1);
        VIEW_ID_KEYS.put(R.id.thumbnail, 2);
        VIEW_ID_KEYS.put(R.id.content, 3);
        VIEW_ID_KEYS.put(R.id.title, 4);
        VIEW_ID_KEYS.put(R.id.offline_icon, 5);
        VIEW_ID_KEYS.put(R.id.subtitle, 6);
        VIEW_ID_KEYS.put(R.id.btn_more_action, 7);
    }

    public SongItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(view, 8, VIEW_ID_KEYS));
    }

    private SongItemBinding(DataBindingComponent bindingComponent, View view, Object[] m) {
        super(bindingComponent, view, (AppCompatImageButton) m[7], (ImageView) m[5], (MaterialCardView) m[1],
                (TextView) m[6], (ImageView) m[2], (TextView) m[4]);
        dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) m[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 still schedules one pass, which only clears the flag so that
            // hasPendingBindings reports false afterwards.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
