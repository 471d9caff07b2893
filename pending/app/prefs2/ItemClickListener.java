package app.prefs2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.ListRow;

import functions.Lambda2;

/**
 * Reports the adapter position of the clicked row; clicks on views without a valid position are
 * dropped.
 */
public final class ItemClickListener implements View.OnClickListener {
  public final RecyclerView $this_addOnClickListener;
  public final View $view;
  public final Lambda2<? super Integer, ? super View, ListRow> $clickListener;

  public ItemClickListener(RecyclerView recyclerView, View view, Lambda2<? super Integer, ? super View, ListRow> clickListener) {
    $this_addOnClickListener = recyclerView;
    $view = view;
    $clickListener = clickListener;
  }

  @Override
  public void onClick(View view) {
    RecyclerView.ViewHolder holder = RecyclerView.getChildViewHolderInt(($view));
    // A missing holder maps to -1, and negative positions, such as rows being removed, never reach
    // the callback.
    int index = holder != null ? holder.d() : -1;
    if (index >= 0) {
      $clickListener.invoke(index, $view);
    }
  }
}
