/*
 * Adds list-screen behaviour on top of the toolbar setup. It sets fade-through enter and exit
 * transitions and holds the enter transition until the view is first drawn. It then attaches the
 * subclass's adapter to its RecyclerView and pads the list's bottom for the system bars.
 * Subclasses supply the adapter and the RecyclerView.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.transition.MaterialFadeThrough;

import runtime.IntrinsicsUtils;

import androidx.viewbinding.ViewBinding;

import androidx.core.view.OneShotPreDrawListener;

import yt.music.player.app.mp3.lyrics.app.R;

public abstract class AbstractRecyclerFragment<V extends ViewBinding, T extends RecyclerView.Adapter<?>> extends BaseToolbarFragment<V> {
    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        IntrinsicsUtils.checkParameterNotNull("view", view);
        // Runs the base class's toolbar setup before any transition or adapter work.
        super.onViewCreated(view, bundle);
        MaterialFadeThrough firstTransition = new MaterialFadeThrough();
        firstTransition.setDuration(getResources().getInteger(R.integer.motion_duration_large));
        setEnterTransition(firstTransition);
        MaterialFadeThrough secondTransition = new MaterialFadeThrough();
        secondTransition.setDuration(getResources().getInteger(R.integer.motion_duration_large));
        setExitTransition(secondTransition);
        // Held until the first pre-draw pass, so the fade starts after the list has been laid out
        // rather than on an empty view.
        postponeEnterTransition();
        OneShotPreDrawListener.add(view, new Runnable() {
            @Override
            public final void run() {
                AbstractRecyclerFragment.this.startPostponedEnterTransition();
            }
        });
        attachAdapter(getRecyclerView());
        // getRecyclerView is called twice here and must return the same view both times.
        getRecyclerView().setOnApplyWindowInsetsListener(new InsetsPaddingListener());
    }

    public abstract T getAdapter();

    public abstract RecyclerView getRecyclerView();

    /**
     * Overridable hook; the default asks getAdapter again on each call.
     */
    public void attachAdapter(RecyclerView recyclerView) {
        IntrinsicsUtils.checkParameterNotNull("recyclerView", recyclerView);
        recyclerView.setAdapter(getAdapter());
    }
}
