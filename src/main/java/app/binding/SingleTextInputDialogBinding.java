/*
 * View binding for a dialog layout made of a FrameLayout root holding one TextInputLayout. inflate
 * builds the view tree, looks up the required child by id and wraps both in a new binding. It
 * fails at once when the child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import yt.music.player.app.mp3.lyrics.app.R;

public final class SingleTextInputDialogBinding implements androidx.viewbinding.ViewBinding {

  public final FrameLayout root;
  public final TextInputLayout textInput;

  public static SingleTextInputDialogBinding inflate(LayoutInflater inflater) {
    // With no parent and attachToRoot false, the view is returned unattached and the caller
    // decides where to add it.
    View rootView = inflater.inflate(R.layout.dialog_single_text_input, null, false);
    TextInputLayout textInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.text_input);
    if (textInput == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.text_input);
      // The message names the missing id by its resource name, so a layout edit that drops
      // text_input shows up as soon as the dialog is inflated.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new SingleTextInputDialogBinding((FrameLayout) rootView, textInput);
  }

  public SingleTextInputDialogBinding(FrameLayout root, TextInputLayout textInput) {
    this.root = root;
    this.textInput = textInput;
  }

  @Override
  public final View getRoot() { return root; }
}
