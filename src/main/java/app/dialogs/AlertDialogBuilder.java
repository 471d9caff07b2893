package app.dialogs;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** Material's alert dialog builder under the name the settings code uses. */
public class AlertDialogBuilder extends MaterialAlertDialogBuilder {
    /**
     * The theme id is handed to Material unchanged, and Material themes the dialog with it.
     */
    public AlertDialogBuilder(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
    }
}
