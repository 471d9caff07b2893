// Stand-in for the measurement SDK's flag source: the Context flags are read in, set once the SDK
// has started; null before.
package app.flags;

import android.content.Context;

public final class FlagContext {
    public static volatile Context current;
}
