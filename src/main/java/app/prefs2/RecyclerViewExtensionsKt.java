package app.prefs2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

/**
 * Holds static helpers that attach click handling to RecyclerView children.
 */
public final class RecyclerViewExtensionsKt {

    public static void addOnClickListener(RecyclerView recyclerView, Function2<? super Integer, ? super View, Unit> clickListener) {
        // Installs a click listener on each child view while it is attached and clears it afterwards.
        RecyclerView.OnChildAttachStateChangeListener li = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // A new listener is created on each attach because views are recycled between
                // positions.
                view.setOnClickListener(new ItemClickListener(recyclerView, view, clickListener));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                (view).setOnClickListener(null);
            }
        };
        // The listener list is created lazily, so it may still be null on a fresh view.
        // The listener is never removed, so calling this twice adds a second listener.
        recyclerView.addOnChildAttachStateChangeListener(li);
    }
}
