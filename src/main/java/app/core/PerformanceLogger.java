/*
 * A process-wide logger that writes to the Android log under one fixed tag at debug, info, warn
 * and error levels. getInstance creates it lazily. Every method does nothing until the enabled
 * field is set to true, so logging is off by default.
 */
package app.core;

import android.util.Log;

import java.util.Locale;

public final class PerformanceLogger {

    /**
     * It is volatile so that the double-checked locking in getInstance publishes a fully
     * constructed logger to other threads.
     */
    public static volatile PerformanceLogger instance;

    public boolean enabled = false;

    public final FragmentViewModelDelegates helper;

    public PerformanceLogger() {
        FragmentViewModelDelegates shared;
        // Locking on FragmentViewModelDelegates.class makes every logger share a single helper,
        // even when several are constructed at the same time.
        synchronized (FragmentViewModelDelegates.class) {
            if (FragmentViewModelDelegates.sharedInstance == null) {
                FragmentViewModelDelegates.sharedInstance = new FragmentViewModelDelegates();
            }
            shared = FragmentViewModelDelegates.sharedInstance;
        }
        this.helper = shared;
    }

    public static PerformanceLogger getInstance() {
        if (instance == null) {
            synchronized (PerformanceLogger.class) {
                if (instance == null) {
                    instance = new PerformanceLogger();
                }
            }
        }
        return instance;
    }

    public final void debug(String str) {
        if (this.enabled) {
            this.helper.getClass();
            Log.d("FirebasePerformance", str);
        }
    }

    /**
     * The message is formatted only when enabled, so a disabled logger never pays the formatting
     * cost and never sees format errors. Locale.ENGLISH keeps number output the same on every
     * device locale.
     */
    public final void debugFormat(String str, Object... objArr) {
        if (this.enabled) {
            String strFormat = String.format(Locale.ENGLISH, str, objArr);
            this.helper.getClass();
            Log.d("FirebasePerformance", strFormat);
        }
    }

    public final void warn(String str) {
        if (this.enabled) {
            this.helper.getClass();
            Log.w("FirebasePerformance", str);
        }
    }

    public final void errorFormat(String str, Object... objArr) {
        if (this.enabled) {
            String strFormat = String.format(Locale.ENGLISH, str, objArr);
            this.helper.getClass();
            Log.e("FirebasePerformance", strFormat);
        }
    }

    public final void infoFormat(String str, Object... objArr) {
        if (this.enabled) {
            String strFormat = String.format(Locale.ENGLISH, str, objArr);
            this.helper.getClass();
            Log.i("FirebasePerformance", strFormat);
        }
    }

    public final void warnFormat(String str, Object... objArr) {
        if (this.enabled) {
            String strFormat = String.format(Locale.ENGLISH, str, objArr);
            this.helper.getClass();
            Log.w("FirebasePerformance", strFormat);
        }
    }
}
