/*
 * Holds a circular progress indicator and a RecyclerView passed in by a subclass constructor, with
 * no bound variables of its own.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProgressListBinding extends ViewDataBinding {
    public static final int DEFAULT_TAG = 0;
    public final CircularProgressIndicator progressBar;
    public final RecyclerView recyclerView;

    public ProgressListBinding(Object obj, View view, CircularProgressIndicator circularProgressIndicator, RecyclerView recycler) {
        // The 0 passed to super is the count of observed local fields.
        super(obj, view, 0);
        this.progressBar = circularProgressIndicator;
        this.recyclerView = recycler;
    }
}
