// Stand-in for Jetpack Navigation's NavDestination (not served): a fragment destination of the graph with its actions.
package androidx.navigation;

import java.util.HashMap;
import java.util.Map;

public final class NavDestination {
    public final int id;
    public final String className;
    public final CharSequence label;
    /** Whether the graph names an activity here (<activity>): navigating to it starts that activity. */
    public boolean isActivity;
    /** Action id to destination id. */
    public final Map<Integer, Integer> actions = new HashMap<>();

    public NavDestination(int id, String className, CharSequence label) {
        this.id = id;
        this.className = className;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public CharSequence getLabel() {
        return label;
    }
}
