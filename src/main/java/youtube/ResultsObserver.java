/*
 * Forwards each list emitted by observed LiveData to the suggestion fragment's adapter.
 */
package youtube;

import androidx.lifecycle.Observer;

import checks.NullChecks;

import com.bratetra.music.ui.fragments.youtube.YouTubeSuggestionFragment;

import java.util.List;

public final class ResultsObserver implements
  Observer {

  public final YouTubeSuggestionFragment fragment;

  public ResultsObserver(
    YouTubeSuggestionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object obj) {
    // The raw Observer hands an Object, so anything other than a List fails this cast; a null
    // passes straight to submitItems.
    List list = (List) obj;
    NullChecks.checkNotNull("this$0", fragment);

    fragment.suggestionAdapter.submitItems(list);
  }
}
