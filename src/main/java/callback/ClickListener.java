package callback;

import android.view.View;

/**
 * The click listener a data binding sets on its views: it hands the view's source id back to the
 * binding, which runs that view's action.
 */
public final class ClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    /**
     * The id tells the shared callback which view was clicked, so one callback serves every view
     * of a binding.
     */
    public final int sourceId;

    public ClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId);
    }

    /** The binding that owns the listener. */
    public interface ClickCallback {
        void onClick(int sourceId);
    }
}
