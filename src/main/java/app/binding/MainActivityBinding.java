package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import yt.music.player.app.mp3.lyrics.app.R;

/**
 * Holds the views of activity_main: the coordinator that snackbars attach to, the screen
 * container, the player bottom sheet and the bottom navigation. The root is mainContent.
 */
public final class MainActivityBinding {

    public final CoordinatorLayout mainContent;
    public final FrameLayout navHostFragment;
    public final FrameLayout playerSheet;
    public final BottomNavigationView bottomNav;

    private MainActivityBinding(View root) {
        // The cast fails at inflation if activity_main's root is not a CoordinatorLayout.
        this.mainContent = (CoordinatorLayout) root;
        // findViewById gives null for an id the layout lacks.
        this.navHostFragment = root.findViewById(R.id.nav_host_fragment);
        this.playerSheet = root.findViewById(R.id.player_sheet);
        this.bottomNav = root.findViewById(R.id.bottom_nav);
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until it is attached
        // elsewhere.
        return new MainActivityBinding(inflater.inflate(R.layout.activity_main, null, false));
    }

    public final View getRoot() {
        return mainContent;
    }
}
