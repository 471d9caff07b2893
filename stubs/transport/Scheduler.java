// Stand-in for datatransport's Scheduler: runs the upload of the events sent.
package transport;

public interface Scheduler {
    void schedule(Runnable upload);
}
