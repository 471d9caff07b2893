// Stand-in for the measurement SDK's event listener: told of each logged event.
package app.measurement2;

import android.os.Bundle;

public interface BaseEventListener {
    void onEvent(long timestamp, Bundle params, String origin, String name);
}
