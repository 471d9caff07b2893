// Stand-in for Jetpack Navigation's NavHostFragment (not served): hosts the graph's destinations in its own
// view, opens the start destination, and pops the back stack on system back.
package androidx.navigation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

public class NavHostFragment extends Fragment {
    private NavHostController navController;
    private int containerId;

    public static NavHostFragment create(int graphResId) {
        NavHostFragment fragment = new NavHostFragment();
        Bundle args = new Bundle();
        args.putInt("graph", graphResId);
        fragment.setArguments(args);
        return fragment;
    }

    public static NavController findNavController(Fragment fragment) {
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f instanceof NavHostFragment) {
                return ((NavHostFragment) f).getNavController();
            }
        }
        // Jetpack Navigation also checks each ancestor's fragment manager and then the fragment's
        // view, while this stub checks only the activity's primary navigation fragment.
        Fragment host = fragment.requireActivity().getSupportFragmentManager().getPrimaryNavigationFragment();
        if (host instanceof NavHostFragment) {
            return ((NavHostFragment) host).getNavController();
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }

    public NavHostController getNavController() {
        return navController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        containerId = savedInstanceState != null ? savedInstanceState.getInt("containerId") : View.generateViewId();
        navController = new NavHostController(requireContext(), getChildFragmentManager(), containerId, requireArguments().getInt("graph"));
        if (savedInstanceState != null) {
            navController.restoreState(savedInstanceState.getBundle("backStack"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("containerId", containerId);
        outState.putBundle("backStack", navController.saveState());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setId(containerId);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Jetpack Navigation enables its back callback only while there is an entry to pop. This
        // stub's callback tries to pop first and, if nothing pops, disables itself and hands the
        // press to the activity.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!navController.popBackStack()) {
                    setEnabled(false);
                    requireActivity().onBackPressed();
                }
            }
        });
        if (navController.getCurrentDestination() == null) {
            navController.navigate(navController.startDestination);
        }
    }
}
