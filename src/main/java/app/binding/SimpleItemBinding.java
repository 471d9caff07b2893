/*
 * Binds a CollectionItem to a simple list row. setItem stores the item, sets dirty bit 1 and
 * requests a rebind. executeBindings then snapshots and clears the bits, sets the icon view's
 * visibility from whether the item has an icon, and sets the title text.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.media.CollectionItem;

public final class SimpleItemBinding extends ListItemBaseBinding
{
    public long dirtyFlags = -1L;
    
    public SimpleItemBinding(final DataBindingComponent component, final View view) {
        // A null ID map means all three slots (root, icon, title) are found through binding tags
        // rather than view IDs.
        this(component, view, ViewDataBinding.mapBindings(view, 3, null));
    }
    
    private SimpleItemBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view, (LinearLayout)bindings[0], (ImageView)bindings[1], (TextView)bindings[2]);
        this.rootLayout.setTag((Object)null);
        this.iconView.setTag((Object)null);
        this.titleText.setTag((Object)null);
        view.setTag(yt.music.player.app.mp3.lyrics.app.R.id.dataBinding, (Object)this);
        synchronized (this) {
            // Bit 2 makes the first bind apply the null-item state even if setItem is never
            // called.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CollectionItem item = this.item;
        String text = null;
        int iconVisibility = 0;
        // Only bits 1 (item changed) and 2 (initial bind) cause view updates. The 4 and 8 bits set
        // below only record which icon branch was taken.
        final long bindFlags = flags & 0x3L;
        if (bindFlags != 0L) {
            String title;
            if (item != null) {
                title = item.title;
                text = item.icon;
            }
            else {
                title = null;
            }
            int hasIcon;
            if (text != null) {
                hasIcon = 1;
            }
            else {
                hasIcon = 0;
            }
            if (bindFlags != 0L) {
                flags |= hasIcon != 0 ? 0x8L : 0x4L;
            }
            if (hasIcon == 0) {
                // 8 is View.GONE and the default 0 is View.VISIBLE. For example, an item whose
                // icon is null gets a gone icon view while its title is still shown.
                iconVisibility = 8;
            }
            // From here on, text holds the title. The icon string only decides visibility.
            text = title;
        }
        if ((flags & 0x3L) != 0x0L) {
            this.iconView.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.titleText, text);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public final void setItem(final CollectionItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies property observers of the change before scheduling the rebind.
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }
}
