/*
 * Abstract binding for a lyrics row with no bound variable. It only holds the action button,
 * lyrics text, provider text and synced indicator views, which the concrete binding supplies from
 * the mapped view tree.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LyricsItemBaseBinding extends ViewDataBinding
{
    public final ImageView btnView;
    public final TextView lyricsText;
    public final TextView providerText;
    public final ImageView syncedIndicator;
    
    public LyricsItemBaseBinding(final Object o, final View view, final ImageView btnView, final TextView lyricsText, final TextView providerText, final ImageView syncedIndicator) {
        super(o, view, 0);
        this.btnView = btnView;
        this.lyricsText = lyricsText;
        this.providerText = providerText;
        this.syncedIndicator = syncedIndicator;
    }
}
