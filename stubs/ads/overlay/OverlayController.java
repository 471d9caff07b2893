// Stand-in for the Mobile Ads SDK's overlay (LMD) controller: its state, and the events it sends to its
// target through DispatchRunnable on the main thread.
package ads.overlay;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class OverlayController {
    /** Receives the overlay's named events. */
    public interface EventTarget {
        void h(String name, Map<String, String> params);
    }

    public EventTarget eventTarget;
    public String overlayId;
    public Object lastRequest;
    public boolean active;

    public void sendEvent(String name) {
        sendEventWithParams(name, new HashMap<>());
    }

    public void sendEventWithParams(String name, Map<String, String> params) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(0, this, name, params));
    }
}
