/*
 * Runs when the create-playlist alert appears, which is when its positive button first exists. It
 * sets the button's starting state from the name field and replaces its click handling. An empty
 * name only shows an error. A non-empty name builds a new playlist and starts
 * CreatePlaylistSaveTask in a coroutine before dismissing the fragment.
 */
package app.dialog.edit;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.time.LocalDateTime;
import java.util.UUID;

import app.prefs2.CrashHandler;
import app.song.model.Album;
import app.util.LaunchBlock;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import yt.music.player.app.mp3.lyrics.app.R;

/**
 * Wires the OK button of a CreatePlaylistDialog once it is shown: disabled while the name is empty;
 * a click saves a playlist of that name, hands it to the dialog's callback and closes the dialog.
 */
public final class CreatePlaylistShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final CreatePlaylistDialog fragment;

    public CreatePlaylistShowListener(AlertDialog dialog, CreatePlaylistDialog fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        EditText editText = fragment.binding.textInput.getEditText();
        // The button starts disabled unless the field already has text.
        ok.setEnabled(editText != null && editText.length() != 0);
        // Replacing the button's listener stops the alert from closing on its own, so the dialog
        // is dismissed only after a non-empty name.
        ok.setOnClickListener(view -> {
            String name = editText != null ? editText.getText().toString() : "";
            if (name.isEmpty()) {
                fragment.binding.textInput.setError(fragment.getString(R.string.error_playlist_name_empty));
                return;
            }
            // A random UUID becomes the new playlist's id, and both its creation and update times
            // are set to now.
            Album playlist = new Album(UUID.randomUUID().toString(), name, null, null, null, null, LocalDateTime.now(), LocalDateTime.now());
            CreatePlaylistSaveTask task = new CreatePlaylistSaveTask(fragment, playlist);
            // GlobalScope keeps the save running after the dialog is dismissed. UNDISPATCHED
            // starts it immediately on the calling thread, up to its first suspension, before
            // dismiss() on the next line runs. CrashHandler is added to the context alongside the
            // main dispatcher.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain().plus(new CrashHandler(fragment.requireContext())), CoroutineStart.UNDISPATCHED, new LaunchBlock() {
                @Override
                public Object run(Continuation<? super Unit> completion) {
                    return task.save(completion);
                }
            });
            fragment.dismiss();
        });
    }
}
