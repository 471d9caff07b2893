package app.prefs2;

import android.content.Context;

import com.google.android.gms.internal.measurement.g9_2;
import com.bratetra.music.ui.activities.ErrorActivity;

import concurrent.ExceptionHandler;
import coroutines.ContextElementBase;
import coroutines.ExecutionContext;

/**
 * Registered under the ExceptionHandler key, so a coroutine context holding this element routes
 * uncaught failures to it.
 */
public final class CrashHandler extends ContextElementBase implements ExceptionHandler {
  public final Context context;

  public CrashHandler(Context context) {
    super(ExceptionHandler.Key.INSTANCE);
    this.context = context;
  }

  // Shows the error screen for an uncaught exception.
  @Override
  public void handleException(ExecutionContext context, Throwable exception) {
    // Uses the stored application context, not the coroutine context parameter of the same name.
    ErrorActivity.Companion.start(this.context, g9_2.o(exception));
  }

}
