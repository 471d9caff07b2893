// Stand-in for the measurement SDK's list of every defined flag, whose cached values are refreshed
// together.
package app.measurement2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FlagRegistry {
    public static final List<Flag> all = new CopyOnWriteArrayList<>();
}
