package com.google.android.gms.internal.ads;

import android.content.Context;

import app.prefs2.CrashHandler;

/**
 * Stand-in under the build's shrunk name for the app's getter of its coroutine crash handler:
 * a context element that opens the crash screen for an uncaught failure.
 */
public final class qr0 {
    private qr0() {
    }

    public static CrashHandler o(Context context) {
        return new CrashHandler(context.getApplicationContext());
    }
}
