/*
 * Click listener for one RecyclerView child: on click it finds the child's adapter position and
 * passes it, with the view, to a callback.
 */
package app.prefs2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ItemClickListener implements View.OnClickListener {
  public final RecyclerView $this_addOnClickListener;
  public final View $view;
  public final Function2<? super Integer, ? super View, Unit> $clickListener;

  public ItemClickListener(RecyclerView recyclerView, View view, Function2<? super Integer, ? super View, Unit> clickListener) {
    $this_addOnClickListener = recyclerView;
    $view = view;
    $clickListener = clickListener;
  }

  @Override
  public void onClick(View view) {
    RecyclerView.ViewHolder holder = $this_addOnClickListener.getChildViewHolder($view);
    // getBindingAdapterPosition gives -1 (NO_POSITION) while an item is being removed or is not
    // yet bound, so the check below drops those clicks along with the missing-holder case.
    int index = holder != null ? holder.getBindingAdapterPosition() : -1;
    if (index >= 0) {
      $clickListener.invoke(index, $view);
    }
  }
}
