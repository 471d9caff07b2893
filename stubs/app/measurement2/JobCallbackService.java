// Stand-in for the measurement SDK's upload job service (AppMeasurementJobService): it keeps the jobs it was told are done.
package app.measurement2;

import android.app.job.JobParameters;

import java.util.ArrayList;
import java.util.List;

public class JobCallbackService {
    public final List<JobParameters> finished = new ArrayList<>();

    public void onJobDone(JobParameters parameters) {
        finished.add(parameters);
    }
}
