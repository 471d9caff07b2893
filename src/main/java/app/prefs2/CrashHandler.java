/*
 * Coroutine exception handler that turns an uncaught exception into its full stack-trace text and
 * opens an error screen with it.
 */
package app.prefs2;

import android.content.Context;

import app.models.ErrorInfo;
import com.bratetra.music.ui.activities.ErrorActivity;

import kotlin.ExceptionsKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CrashHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
  public final Context context;

  public CrashHandler(Context context) {
    // Registering under CoroutineExceptionHandler.Key lets coroutines find this element once it is
    // part of their context.
    super(CoroutineExceptionHandler.Key);
    this.context = context;
  }

  // Shows the error screen for an uncaught exception.
  @Override
  public void handleException(CoroutineContext context, Throwable exception) {
    // Uses the Context stored at construction, not the coroutine context parameter of the same
    // name.
    ErrorActivity.Launcher.start(this.context, new ErrorInfo(ExceptionsKt.stackTraceToString(exception)));
  }

}
