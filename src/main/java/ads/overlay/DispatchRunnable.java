/*
 * Runnable bundling three untyped arguments whose types must match the casts of the case chosen in
 * run, or run throws ClassCastException. Case 0 forwards a named event and its parameter map from
 * an OverlayController to its event target. Case 1 reaches a collector through the first argument
 * and sends it code 1009 with a ListenerEvent built from the format and evaluation. Any other type
 * logs that the last upload request was processed and reports the job as done to the
 * JobCallbackService.
 */
package ads.overlay;

import android.app.job.JobParameters;

import com.google.android.gms.internal.ads.ah2;
import com.google.android.gms.internal.ads.et2;
import com.google.android.gms.internal.ads.f3_2;
import com.google.android.gms.internal.ads.kq2;
import com.google.android.gms.internal.ads.nq2;
import com.google.android.gms.internal.ads.ns2;
import com.google.android.gms.internal.ads.xr2;

import java.util.Map;

import app.measurement2.JobCallbackService;
import app.measurement2.JobServiceHelper;
import app.measurement2.MeasurementLogger;

import playback.ListenerEvent;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(int type, Object arg0, Object arg1, Object arg2) {
        this.type = type;
        this.first = arg0;
        this.second = arg1;
        this.third = arg2;
    }

    @Override
    public final void run() {
        OverlayController controller;
        String str;
        Map<String, String> map;
        // type selects which of the three tasks this runnable performs
        switch (this.type) {
            case 0:
                controller = (OverlayController) this.first;
                str = (String) this.second;
                map = (Map) this.third;
                // With no event target attached, the event is silently dropped.
                if (controller.eventTarget != null) {
                    controller.eventTarget.h(str, map);
                }
                return;
            case 1:
                et2 source = (et2) this.first;
                f3_2 format = (f3_2) this.second;
                ah2 evaluation = (ah2) this.third;
                nq2 player = ((kq2) source.b).A;
                ns2 collector = player.p;
                // The same eventTime is passed both to F and inside the ListenerEvent.
                xr2 eventTime = collector.I();
                collector.F(eventTime, 1009, new ListenerEvent(3, eventTime, format, evaluation));
                return;
            default:
                JobServiceHelper helper = (JobServiceHelper) this.first;
                MeasurementLogger logger = (MeasurementLogger) this.second;
                JobParameters jobParameters = (JobParameters) this.third;
                // getClass here only forces a NullPointerException when helper is null.
                helper.getClass();
                logger.statusLog.log("AppMeasurementJobService processed last upload request.");
                ((JobCallbackService) helper.service).onJobDone(jobParameters);
                return;
        }
    }
}
