package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A static row: it binds no variables and never redraws anything after creation.
 */
public final class TitleRowBinding extends TitleBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so that j reports pending work until the constructor sets its own initial flag.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.title, 1);
    }

    public TitleRowBinding(androidx.databinding.e_2 bindingComponent, View root) {
        // Two slots: the tagged container at 0 and the title id at 1.
        this(bindingComponent, root, ViewDataBinding.m(root, 2, sViewsWithIds));
    }

    // Maps the view tree once and hands the views to the base binding.
    private TitleRowBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        root.setTag(yt.music.player.app.mp3.lyrics.app.R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        p();
    }

    @Override
    public final boolean j() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object observable) {
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
