/*
 * Captures the runtime, the activity manager and one device memory snapshot when constructed;
 * memoryInfo is filled once and never refreshed afterwards.
 */
package app.memory;

import android.app.ActivityManager;
import android.content.Context;

import app.core.PerformanceLogger;

/**
 * Holds the process runtime and the device memory info read at construction.
 */
public final class MemoryStatus {
    static {
        // Forces the logger singleton to initialize when this class loads; the returned instance
        // is discarded.
        PerformanceLogger.getInstance();
    }

    public final Runtime runtime;
    public final ActivityManager activityManager;
    public final ActivityManager.MemoryInfo memoryInfo;

    public MemoryStatus(Context context) {
        runtime = Runtime.getRuntime();
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
    }

}
