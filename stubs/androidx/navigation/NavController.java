// Stand-in for Jetpack Navigation's NavController (not served on Maven Central): reads the graph from an
// XML resource (navigation > fragment or activity > action, with android:id, android:name, android:label,
// app:startDestination and app:destination), swaps the destination fragments with their argument bundles
// in one container, keeps a back stack and tells its listeners of each change.
package androidx.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavController {

    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    public final List<OnDestinationChangedListener> onDestinationChangedListeners = new ArrayList<>();
    public final Map<Integer, NavDestination> destinations = new HashMap<>();
    /** Actions declared at the graph's top level: action id to destination id. */
    public final Map<Integer, Integer> globalActions = new HashMap<>();
    public int startDestination;

    private final Context context;
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final ArrayList<NavDestination> backStack = new ArrayList<>();
    private final ArrayList<Bundle> backStackArgs = new ArrayList<>();

    public NavController(Context context, FragmentManager fragmentManager, int containerId, int graphResId) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        readGraph(context.getResources(), graphResId);
    }

    private void readGraph(Resources resources, int graphResId) {
        try (XmlResourceParser parser = resources.getXml(graphResId)) {
            NavDestination current = null;
            for (int event = parser.next(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlResourceParser.START_TAG) {
                    continue;
                }
                Map<String, Integer> ids = new HashMap<>();
                Map<String, String> values = new HashMap<>();
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    ids.put(parser.getAttributeName(i), parser.getAttributeResourceValue(i, 0));
                    values.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                switch (parser.getName()) {
                    case "navigation":
                        // The library treats a nested navigation element as a destination of its
                        // own; here it is not, and its startDestination overwrites the outer
                        // graph's.
                        startDestination = ids.getOrDefault("startDestination", 0);
                        break;
                    case "activity":
                    case "fragment":
                        int labelId = ids.getOrDefault("label", 0);
                        CharSequence label = labelId != 0 ? resources.getText(labelId) : values.get("label");
                        current = new NavDestination(ids.get("id"), values.get("name"), label);
                        current.isActivity = parser.getName().equals("activity");
                        destinations.put(current.id, current);
                        break;
                    case "action":
                        (parser.getDepth() > 2 && current != null ? current.actions : globalActions)
                                .put(ids.get("id"), ids.get("destination"));
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the navigation graph", e);
        }
    }

    public NavDestination getCurrentDestination() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }

    public Bundle getCurrentArguments() {
        return backStackArgs.isEmpty() ? null : backStackArgs.get(backStackArgs.size() - 1);
    }

    public NavDestination findDestination(int id) {
        return destinations.get(id);
    }

    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        onDestinationChangedListeners.add(listener);
        NavDestination current = getCurrentDestination();
        if (current != null) {
            listener.onDestinationChanged(this, current, getCurrentArguments());
        }
    }

    public void removeOnDestinationChangedListener(OnDestinationChangedListener listener) {
        onDestinationChangedListeners.remove(listener);
    }

    public void navigate(int resId) {
        navigate(resId, null, null);
    }

    public void navigate(int resId, Bundle args) {
        navigate(resId, args, null);
    }

    /** resId is an action of the current destination, a global action, or a destination. */
    public void navigate(int resId, Bundle args, NavOptions options) {
        NavDestination current = getCurrentDestination();
        Integer target = current != null ? current.actions.get(resId) : null;
        if (target == null) {
            target = globalActions.getOrDefault(resId, resId);
        }
        NavDestination destination = destinations.get(target);
        if (destination == null) {
            throw new IllegalArgumentException("Navigation destination " + resId + " is unknown to this NavController");
        }
        if (destination.isActivity) {
            // The library's activity navigator also puts args into the Intent's extras; this stub
            // drops them.
            context.startActivity(new Intent().setClassName(context, destination.className));
            return;
        }
        if (options != null) {
            // The library pops nothing when popUpTo is not on the back stack; this loop empties
            // it.
            while (!backStack.isEmpty() && getCurrentDestination().id != options.popUpTo) {
                pop();
            }
            // The library keeps a non-inclusive popUpTo entry even when it is the destination;
            // this stub pops it, so the new entry takes its place.
            if ((options.popUpToInclusive || destination.id == options.popUpTo) && !backStack.isEmpty()) {
                pop();
            }
        }
        backStack.add(destination);
        backStackArgs.add(args);
        show();
    }

    public void navigate(NavDirections directions) {
        navigate(directions.getActionId(), directions.getArguments(), null);
    }

    public boolean popBackStack() {
        if (backStack.size() <= 1) {
            return false;
        }
        pop();
        show();
        return true;
    }

    public boolean navigateUp() {
        return popBackStack();
    }

    /** The back stack as destination ids and argument bundles, to be restored after recreation. */
    public Bundle saveState() {
        Bundle state = new Bundle();
        int[] ids = new int[backStack.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = backStack.get(i).id;
        }
        state.putIntArray("ids", ids);
        state.putParcelableArrayList("args", new ArrayList<>(backStackArgs));
        return state;
    }

    /** Takes back a saved back stack; the fragment manager restores the fragment shown. */
    public void restoreState(Bundle state) {
        int[] ids = state.getIntArray("ids");
        ArrayList<Bundle> args = state.getParcelableArrayList("args");
        for (int i = 0; i < ids.length; i++) {
            backStack.add(destinations.get(ids[i]));
            backStackArgs.add(args.get(i));
        }
    }

    private void pop() {
        backStack.remove(backStack.size() - 1);
        backStackArgs.remove(backStackArgs.size() - 1);
    }

    private void show() {
        NavDestination destination = getCurrentDestination();
        Bundle args = getCurrentArguments();
        Fragment fragment = fragmentManager.getFragmentFactory().instantiate(context.getClassLoader(), destination.className);
        fragment.setArguments(args);
        // As in the library, the change reaches the listeners there were before the new fragment; a listener the new
        // fragment adds gets its one first call as it is added (a second one here would undo a title it set since).
        List<OnDestinationChangedListener> listeners = new ArrayList<>(onDestinationChangedListeners);
        // The library's fragment navigator commits asynchronously and adds each entry to the
        // fragment back stack; this stub commits at once and adds none, so popping builds the
        // earlier fragment anew from its class and arguments.
        fragmentManager.beginTransaction().replace(containerId, fragment).setPrimaryNavigationFragment(fragment).commitNow();
        for (OnDestinationChangedListener listener : listeners) {
            listener.onDestinationChanged(this, destination, args);
        }
    }
}
