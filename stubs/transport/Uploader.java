// Stand-in for datatransport's Uploader: sends a backend's stored events.
package transport;

public interface Uploader {
    void upload(String backendName, int attemptNumber, Runnable callback);
}
