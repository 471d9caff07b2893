/*
 * One listener class serves three callbacks, and each casts owner to a different type: a
 * NavController for bar item selection, a RemoteConfig for job continuation, and an
 * AppearanceSettingsFragment for preference clicks. Each instance must be built with the owner
 * that its registered callback expects, otherwise the cast fails.
 */
package app.navigation;

import android.view.MenuItem;

import androidx.preference.Preference;

import androidx.navigation.ui.NavigationUI;

import app.dialog.edit.EditDialog;

import checks.NullChecks;

import com.bratetra.music.ui.fragments.settings.AppearanceSettingsFragment;

import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationBarView;

import app.remoteconfig.RemoteConfig;

import app.jobs.Job;
import app.jobs.Jobs;
import app.storage.EventInserter;


public final class NavigationHandler implements NavigationBarView.OnItemSelectedListener, Job.Success, Preference.OnPreferenceClickListener {

    public final Object owner;

    public NavigationHandler(Object target) {
        this.owner = target;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        NavController navController = (NavController) owner;
        NullChecks.requireParameter("$navController", navController);
        NullChecks.requireParameter("item", item);
        // Returns true only if NavigationUI navigated to the item's destination.
        return NavigationUI.onNavDestinationSelected(item, navController);
    }

    @Override
    public Job then(Object unused) {
        RemoteConfig client = (RemoteConfig) owner;
        Void unusedResult = (Void) unused;
        final Job fetchedTask = client.fetchedCache.get();
        final Job activeTask = client.activatedCache.get();
        // Both cache jobs are read first and passed to EventInserter, which runs on the client's
        // executor after whenAllComplete has finished with both.
        return Jobs.whenAllComplete(fetchedTask, activeTask).continueWithTask(client.executor, new EventInserter(client, fetchedTask, activeTask));
    }

    @Override
    public final boolean onPreferenceClick(androidx.preference.Preference preference) {
        AppearanceSettingsFragment fragment = (AppearanceSettingsFragment) owner;
        int initToken = AppearanceSettingsFragment.INIT_TOKEN;
        NullChecks.requireParameter("this$0", fragment);
        NullChecks.requireParameter("it", preference);
        new EditDialog()
                .show(fragment.getParentFragmentManager(), null);
        // Returning true marks the click as handled.
        return true;
    }

}
