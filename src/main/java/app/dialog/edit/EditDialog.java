package app.dialog.edit;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * The dialog an appearance preference opens through NavigationHandler. The code around it shows
 * nothing of what it edits, so it is a plain dialog fragment; the appearance screen sets no such
 * click listener.
 */
public class EditDialog extends AppCompatDialogFragment {
}
