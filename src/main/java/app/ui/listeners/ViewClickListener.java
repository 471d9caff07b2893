/*
 * One click listener class shared by two screens, which picks its action from kind. Kind 0 opens a
 * web address from the error screen; any other kind sets the bottom sheet behavior to state 4.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.handlers.BottomSheetHandler;

import com.bratetra.music.ui.activities.ErrorActivity;

public final class ViewClickListener implements View.OnClickListener {
    // 0: target is an ErrorActivity; any other value: target is a BottomSheetHandler
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                ErrorActivity activity = (ErrorActivity) target;
                Uri parse = Uri.parse("https://tracker.example/issues");
                // ACTION_VIEW with a URI lets the system choose an app that can show the address.
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                activity.startActivity(intent);
                break;
            }
            default: {
                // A target that does not match its kind fails with ClassCastException, here or in
                // the first branch.
                BottomSheetHandler handler = (BottomSheetHandler) target;
                handler.getBottomSheet().getBehavior().setState(4);
                break;
            }
        }
    }
}
