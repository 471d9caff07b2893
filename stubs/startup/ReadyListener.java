// Stand-in for the Mobile Ads SDK's initialization-complete listener; the ads SDK is not served here.
package startup;

import java.util.List;

public interface ReadyListener {
    void onReady(List statuses);
}
