/*
 * Data binding with no variables: it only finds the thumbnail, title and subtitle views by id and
 * exposes them as fields. Nothing is ever scheduled or bound here, so whatever those views show is
 * set directly on the fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import yt.music.player.app.mp3.lyrics.app.R;

/** Binding of item_youtube_header_album: an online album page's cover, title and subtitle, filled by its holder. */
public final class ItemYoutubeHeaderAlbumBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView subtitle;
    public final ImageView thumbnail;
    public final TextView title;

    static {
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
    }

    public ItemYoutubeHeaderAlbumBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three views at the indices put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(root, 4, sViewsWithIds));
    }

    private ItemYoutubeHeaderAlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.thumbnail = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        this.subtitle = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Lets the data binding lookup on the root return this instance.
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since there is no variable whose change could leave work pending.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
