package app.ui.handlers;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.paging.LoadState;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Report buttons. Kind 1: a failed page of a paged list (the payload is its LoadState.Error); the
 * error's trace is handed to whatever app the user picks to send it.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public ReportClickListener(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        // Every other kind does nothing on click.
        if (kind == 1) {
            // For kind 1, payload must be a LoadState.Error and owner a RecyclerView.ViewHolder,
            // or the casts throw.
            String trace = Log.getStackTraceString(((LoadState.Error) payload).getError());
            // The chooser gets a null title. NEW_TASK lets it start from a context that is not an
            // activity.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, trace);
            ((RecyclerView.ViewHolder) owner).itemView.getContext()
                    .startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
