/*
 * Binds a HeaderItem to a row with two text views and an icon. setTrackItem stores the item and
 * marks bit 1. executeBindings then copies the item's strings into the text views and shows the
 * icon only when the item has a navigation endpoint. No observables are registered, so the row
 * refreshes only when a new item is set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.bratetra.innertube.models.NavigationEndpoint;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.items.HeaderItem;
import yt.music.player.app.mp3.lyrics.app.R;

public final class NavigationItemBinding extends TrackItemBaseBinding {
    public long dirtyFlags;
    public final ImageView iconView;

    public NavigationItemBinding(DataBindingComponent bindingComponent, View view) {
        // No id map is passed: slots 0–3 are the root layout, the two text views and the icon.
        this(bindingComponent, view, ViewDataBinding.mapBindings(view, 4, null));
    }

    private NavigationItemBinding(DataBindingComponent bindingComponent, View view, Object[] m) {
        super(bindingComponent, view, (TextView) m[2], (TextView) m[1]);
        dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) m[0];
        linearLayout.setTag(null);
        iconView = (ImageView) m[3];
        iconView.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 forces a first pass even before any item is set; a null item then clears both
            // texts.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        HeaderItem item = trackItem;
        String subtitle = null;
        int iconVisibility = 0;
        // Mask 3 means the item changed or this is the initial bind.
        long changed = flags & 3L;
        String title;
        int subtitleVisibility;
        if (changed != 0L) {
            NavigationEndpoint endpoint = null;
            if (item != null) {
                title = item.title;
                endpoint = item.endpoint;
                subtitle = item.subtitle;
            } else {
                subtitle = null;
                title = null;
            }
            boolean hasEndpoint = endpoint != null;
            boolean noSubtitle = subtitle == null;
            if (changed != 0L) {
                // Branch bits 32/16 record whether an endpoint exists, and 8/4 whether the
                // subtitle is null.
                flags |= hasEndpoint ? 32L : 16L;
            }
            if ((flags & 3L) != 0L) {
                flags |= noSubtitle ? 8L : 4L;
            }
            // For example, a null endpoint with subtitle "x" gives an icon visibility of 8 (GONE)
            // and a titleView visibility of 0 (VISIBLE).
            iconVisibility = hasEndpoint ? 0 : 8;
            subtitleVisibility = noSubtitle ? 8 : 0;
        } else {
            title = null;
            subtitleVisibility = 0;
        }
        if ((flags & 3L) != 0L) {
            iconView.setVisibility(iconVisibility);
            // titleView receives the item's subtitle and is hidden when that subtitle is null;
            // subtitleView receives the item's title.
            TextViewBindingAdapter.setText(titleView, subtitle);
            titleView.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(subtitleView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void setTrackItem(HeaderItem headerItem) {
        this.trackItem = headerItem;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
