/*
 * Clears the search text field in the suggestion fragment's view binding when the attached view is
 * clicked.
 */
package youtube;

import android.view.View;

import checks.NullChecks;

import com.bratetra.music.ui.fragments.youtube.YouTubeSuggestionFragment;

import app.binding.SearchListBinding;

public final class ClearClickListener implements
    View.OnClickListener {

  public final YouTubeSuggestionFragment fragment;

  public ClearClickListener(
    YouTubeSuggestionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    // The binding is cast to SearchListBinding, so the fragment must be using that layout.
    NullChecks.checkNotNull("this$0", fragment);
    ((SearchListBinding) fragment.getBinding()).searchEditText
      .getText().clear();
  }
}
