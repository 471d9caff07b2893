/*
 * Click listener whose meaning depends on kind. Kind 0 treats owner as a NavController and
 * argument as an AppBarConfiguration; any other value treats them as an ErrorActivity and its
 * ErrorInfo. The constructor stores the three values and onClick casts them, so mismatched types
 * throw a ClassCastException on click.
 */
package app.navigation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.ui.NavigationUI;

import kotlin.jvm.internal.Intrinsics;

import com.bratetra.music.ui.activities.ErrorActivity;

import androidx.core.content.ContextCompat;

import app.models.ErrorInfo;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import androidx.customview.widget.Openable;

import yt.music.player.app.mp3.lyrics.app.R;

public final class ClickHandler implements View.OnClickListener {

    public final Object owner;
    public final Object argument;
    public final int kind;

    public ClickHandler(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    // Kind 0 navigates up from an app bar; any other kind copies an error's stack trace.
    public void onClick(View view) {
        int code = this.kind;
        Object argumentValue = this.argument;
        Object obj = this.owner;

        switch (code) {
            case 0:
                NavController navController = (NavController) obj;
                AppBarConfiguration configuration = (AppBarConfiguration) argumentValue;
                Intrinsics.checkNotNullParameter(navController, "$navController");
                Intrinsics.checkNotNullParameter(configuration, "$configuration");
                NavDestination currentDestination = navController.getCurrentDestination();
                Openable openableLayout = configuration.openableLayout;
                // The layout opens only when it exists, a current destination exists and that
                // destination matches a top-level one; for example, a drawer opens on a top-level
                // screen instead of navigating up.
                if (openableLayout != null && currentDestination != null && NavigationUI.matchDestinations(currentDestination, configuration.topLevelDestinations)) {
                    openableLayout.open();
                } else if (!navController.navigateUp() && configuration.fallbackOnNavigateUp != null) {
                    configuration.fallbackOnNavigateUp.onNavigateUp();
                    return;
                }
                return;

            default:
                ErrorActivity errorActivity = (ErrorActivity) obj;
                final ErrorInfo errorInfo = (ErrorInfo) argumentValue;
                int initToken = ErrorActivity.NO_ERROR;
                Intrinsics.checkNotNullParameter(errorActivity, "this$0");
                Intrinsics.checkNotNullParameter(errorInfo, "$errorInfo");
                Object systemService = ContextCompat.getSystemService(errorActivity, ClipboardManager.class);
                // Throws if the clipboard service cannot be obtained, before anything is copied.
                Intrinsics.checkNotNull(systemService);
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("stacktrace", errorInfo.stackTrace));
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(errorActivity, R.string.copied, 0).show();
                return;
        }
    }
}
