/*
 * Binds a FooterItem's text to a single TextView that is itself the layout root. setViewModel sets
 * bit 0x1 and requests a rebind, and executeBindings then copies the item's text into the view.
 * The constructor's bit 0x2 forces the first pass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import items.FooterItem;

public final class SubtitleBinding extends TextBaseBinding {

    public long mDirtyFlags = -1L;

    public SubtitleBinding(DataBindingComponent bindingComponent, View root) {
        // With one slot and no id map, slot 0 is the root, so the root view itself is cast to the
        // TextView.
        super(bindingComponent, root
            , (TextView) ViewDataBinding.mapBindings(root, 1, null)[0]
            );
        this.textView.setTag(null);
        root.setTag(yt.music.player.app.mp3.lyrics.app.R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Nothing is observed, so a later change to the item's text shows only after setViewModel
        // is called again.
        return false;
    }

    @Override
    public final void setViewModel(FooterItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelText = null;
        FooterItem viewModel = this.viewModel;

        if (((dirtyFlags & 0x3L) != 0)) {



                // A null item gives null text.
                viewModelText = (viewModel != null) ? viewModel.text : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textView, viewModelText);
        }
    }
}
