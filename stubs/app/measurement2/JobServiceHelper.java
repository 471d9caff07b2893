// Stand-in for the measurement SDK's job-service helper: the service it reports to.
package app.measurement2;

public class JobServiceHelper {
    public final Object service;

    public JobServiceHelper(Object service) {
        this.service = service;
    }
}
