package app.prefs2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.ListRow;

import functions.Lambda2;

import java.util.ArrayList;

/**
 * Holds static helpers that attach click handling to RecyclerView children.
 */
public final class RecyclerViewExtensionsKt {

    public static void addOnClickListener(RecyclerView recyclerView, Lambda2<? super Integer, ? super View, ListRow> clickListener) {
        // Installs a click listener on each child view while it is attached and clears it afterwards.
        RecyclerView.OnChildAttachStateChangeListener li = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void d(View view) {
                // A new listener is created on each attach because views are recycled between
                // positions.
                view.setOnClickListener(new ItemClickListener(recyclerView, view, clickListener));
            }

            @Override
            public void b(View view) {
                (view).setOnClickListener(null);
            }
        };
        // The listener list is created lazily, so it may still be null on a fresh view.
        if (recyclerView.mOnChildAttachStateListeners == null) {
            recyclerView.mOnChildAttachStateListeners = new ArrayList();
        }
        // The listener is never removed, so calling this twice adds a second listener.
        recyclerView.mOnChildAttachStateListeners.add(li);
    }
}
