/*
 * Handles keyboard actions from the suggestion fragment's search field, closing the keyboard and,
 * for a submit, starting a search with the field's text.
 */
package youtube;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import checks.NullChecks;

import com.bratetra.music.ui.fragments.youtube.YouTubeSuggestionFragment;

public final class EditorActionListener implements
  TextView.OnEditorActionListener {

  public final YouTubeSuggestionFragment fragment;

  public EditorActionListener(
    YouTubeSuggestionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onEditorAction(
    TextView v, int actionId,
    KeyEvent event) {
    NullChecks.checkNotNull("this$0", fragment);

    boolean handled = false;
    // The previous action only hides the keyboard and searches nothing.
    if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
      fragment.hideKeyboard();
      handled = true;
    } else if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
      && event.getAction() == KeyEvent.ACTION_DOWN)
      || actionId == EditorInfo.IME_ACTION_SEARCH) {
      fragment.hideKeyboard();
      String query = v.getText().toString();
      fragment.search(query);
      handled = true;
    }
    // True tells the system the action was consumed.
    return handled;
  }
}
