/*
 * Wires a subclass's toolbar into navigation. The toolbar becomes the activity's support action
 * bar, follows destination changes of the fragment's NavController, and sends navigation-icon
 * clicks to that controller. Five destination ids are given as top-level destinations.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.core.FragmentViewModelDelegates;
import app.navigation.AppBarConfiguration;
import app.navigation.ClickHandler;
import app.navigation.ToolbarDestinationListener;

import kotlin.collections.SetsKt;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;

import runtime.IntrinsicsUtils;

import androidx.viewbinding.ViewBinding;

import yt.music.player.app.mp3.lyrics.app.R;

public abstract class BaseToolbarFragment<T extends ViewBinding> extends BindingFragment<T> {
    /**
     * Called twice per view creation, so it should return the same toolbar each time.
     */
    public abstract Toolbar getToolbar();

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        IntrinsicsUtils.checkParameterNotNull("view", view);
        AppCompatActivity activity = FragmentViewModelDelegates.requireAppCompatActivity(this);
        Toolbar toolbar = getToolbar();
        activity.setSupportActionBar(toolbar);
        // These five ids are copied into a HashSet that becomes the top-level set of the
        // AppBarConfiguration; a new main screen needs its id added here.
        Set destinations = SetsKt.setOf(new Integer[]{R.id.homeFragment, R.id.songsFragment, R.id.artistsFragment, R.id.albumsFragment, R.id.playlistsFragment});
        HashSet hashSet = new HashSet();
        hashSet.addAll((Collection) destinations);
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration(hashSet, null, new ToolbarDestinations());
        Toolbar toolbar2 = getToolbar();
        // Requires the fragment to sit inside a NavHostFragment; otherwise this lookup throws.
        NavController navController = NavHostFragment.findNavController(this);
        IntrinsicsUtils.checkParameterNotNull("<this>", toolbar2);
        // The same configuration object goes to both the destination listener and the click
        // handler, so both use one top-level set.
        navController.addOnDestinationChangedListener(new ToolbarDestinationListener(toolbar2, appBarConfiguration));
        toolbar2.setNavigationOnClickListener(new ClickHandler(navController, 0, appBarConfiguration));
    }
}
