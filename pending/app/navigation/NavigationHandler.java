package app.navigation;

import android.view.MenuItem;

import androidx.preference.Preference;

import ads.overlay.SongsViewModel;

import app.dialog.edit.EditDialog;

import checks.NullChecks;

import com.bratetra.music.ui.fragments.settings.AppearanceSettingsFragment;

import nav.NavController;

import navbar.NavigationBarView;

import remoteconfig.RemoteConfigClient;

import tasks.SuccessContinuation;
import tasks.Task;
import tasks.Tasks;

import transport.ActivateContinuation;

/**
 * Holds one owner whose type depends on which interface is invoked; each method casts it, so owner
 * must match the callback it is registered as.
 */
public final class NavigationHandler implements NavigationBarView.OnItemSelectedListener, SuccessContinuation, Preference.e_2 {

    public final Object owner;

    public NavigationHandler(Object target) {
        this.owner = target;
    }

    @Override
    public boolean onItemSelected(MenuItem item) {
        NavController navController = (NavController) owner;
        NullChecks.requireParameter("$navController", navController);
        NullChecks.requireParameter("item", item);
        return SongsViewModel.onNavDestinationSelected(item, navController);
    }

    @Override
    public Task then(Object unused) {
        RemoteConfigClient client = (RemoteConfigClient) owner;
        Void unusedResult = (Void) unused;
        // Both caches are read once so the same task pair reaches the completion wait and the
        // activation step.
        final Task fetchedTask = client.fetchedCache.get();
        final Task activeTask = client.activeCache.get();
        // whenAllComplete waits even if one task fails; activation runs on the client's executor.
        return Tasks.whenAllComplete(fetchedTask, activeTask).onSuccessTask(client.executor, new ActivateContinuation(client, fetchedTask, activeTask));
    }

    @Override
    public final void f(androidx.preference.Preference preference) {
        AppearanceSettingsFragment fragment = (AppearanceSettingsFragment) owner;
        int initToken = AppearanceSettingsFragment.INIT_TOKEN;
        NullChecks.requireParameter("this$0", fragment);
        NullChecks.requireParameter("it", preference);
        new EditDialog()
                .q0(fragment.p(), null);
    }

}
