/*
 * Text watcher that mirrors each edit of a text field into a state flow as a String.
 */
package app.prefs2;

import android.text.Editable;
import android.text.TextWatcher;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class QueryTextWatcher implements TextWatcher {
  public final MutableStateFlow<String> input;

  public QueryTextWatcher(MutableStateFlow<String> output) {
    this.input = output;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // A state flow drops a value equal to its current one, so setting the same text again emits
    // nothing.
    input.setValue(String.valueOf(s));
  }

  @Override
  public void afterTextChanged(Editable s) {}
}
