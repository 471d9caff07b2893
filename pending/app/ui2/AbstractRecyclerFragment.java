package app.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import motion.TransitionEffect;

import runtime.IntrinsicsUtils;

import viewbinding.ViewBinding;

import viewhelpers.PreDrawHelper;

/**
 * Base for list screens. Subclasses supply the adapter and the RecyclerView. onViewCreated
 * attaches both after the toolbar setup in the superclass.
 */
public abstract class AbstractRecyclerFragment<V extends ViewBinding, T extends RecyclerView.Adapter<?>> extends BaseToolbarFragment<V> {
    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        IntrinsicsUtils.checkParameterNotNull("view", view);
        // The superclass runs first, so the toolbar and navigation are wired before the list is
        // attached.
        super.onViewCreated(view, bundle);
        TransitionEffect firstTransition = new TransitionEffect();
        firstTransition.duration = u().getInteger(yt.music.player.app.mp3.lyrics.app.R.integer.motion_duration_large);
        firstTransition.prepare();
        f0(firstTransition);
        // This is a second, separate transition with the same large motion duration. Each one is
        // prepared before it is handed over.
        TransitionEffect secondTransition = new TransitionEffect();
        secondTransition.duration = u().getInteger(yt.music.player.app.mp3.lyrics.app.R.integer.motion_duration_large);
        secondTransition.prepare();
        g0(secondTransition);
        n().p = true;
        // The runnable runs at pre-draw, after layout, not during onViewCreated.
        PreDrawHelper.runOnPreDraw(view, new Runnable() {
            @Override
            public final void run() {
                AbstractRecyclerFragment.this.k0();
            }
        });
        attachAdapter(getRecyclerView());
        // This is set after the adapter is attached, and it only changes the list's bottom
        // padding.
        getRecyclerView().setOnApplyWindowInsetsListener(new InsetsPaddingListener());
    }

    public abstract T getAdapter();

    public abstract RecyclerView getRecyclerView();

    public void attachAdapter(RecyclerView recyclerView) {
        IntrinsicsUtils.checkParameterNotNull("recyclerView", recyclerView);
        recyclerView.setAdapter(getAdapter());
    }
}
