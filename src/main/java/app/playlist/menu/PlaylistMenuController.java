/*
 * Runs bulk song actions for a list of items from inside a fragment: adding them to the queue,
 * adding them to the library, removing them, and adding them to a playlist chosen in a
 * ChoosePlaylistDialog. Each action first looks up the main content CoordinatorLayout of the
 * hosting MainActivity. It hands that layout, this controller and the items to a task object,
 * which is passed to u80.h together with GlobalScope and a context built from qr0.o. Every method
 * calls requireActivity or requireContext, so each must run while the fragment is attached to a
 * MainActivity.
 */
package app.playlist.menu;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import app.binding.MainActivityBinding;
import app.dialog.edit.ChoosePlaylistDialog;
import app.prefs2.CrashHandler;
import app.playlist.repository.PlaylistRepository;
import com.google.android.gms.internal.ads.qr0;
import com.google.android.gms.internal.ads.u80;
import com.bratetra.music.ui.activities.MainActivity;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import java.util.ArrayList;

public final class PlaylistMenuController {
    public final Fragment fragment;
    /**
     * Created on first access with the fragment's context, so that first access must also happen
     * while the fragment is attached; later reads reuse the same repository.
     */
    public final Lazy<PlaylistRepository> viewModel;

    public PlaylistMenuController(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.viewModel = LazyKt.lazy(new RepositoryProvider());
    }

    public final void addSongsToQueue(ArrayList items) {
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        CoordinatorLayout layout = ((MainActivityBinding) ((MainActivity) this.fragment.requireActivity()).getBinding()).mainContent;
        Intrinsics.checkNotNullExpressionValue(layout, "mainActivity.binding.mainContent");
        // Unlike addSongsToLibrary and removeSongs, this passes the qr0.o value alone as the
        // context, without the main dispatcher added.
        u80.h(GlobalScope.INSTANCE, qr0.o(this.getContext()), 0, new AddSongsToQueueTask(layout, this, items, null), 2);
    }

    public final void showPlaylistDialog(ArrayList items) {
        Fragment fragment = this.fragment;
        CoordinatorLayout layout = ((MainActivityBinding) ((MainActivity) fragment.requireActivity()).getBinding()).mainContent;
        Intrinsics.checkNotNullExpressionValue(layout, "mainActivity.binding.mainContent");
        // PlaylistSelectedHandler starts its task only when it is invoked with a chosen Album, not
        // when the dialog is shown.
        ChoosePlaylistDialog dialog = new ChoosePlaylistDialog(new PlaylistSelectedHandler(this, items, layout));
        dialog.show(fragment.getChildFragmentManager(), null);
    }

    public final void addSongsToLibrary(ArrayList items) {
        CoordinatorLayout layout = ((MainActivityBinding) ((MainActivity) this.fragment.requireActivity()).getBinding()).mainContent;
        Intrinsics.checkNotNullExpressionValue(layout, "mainActivity.binding.mainContent");
        GlobalScope scope = GlobalScope.INSTANCE;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        CrashHandler handler = qr0.o(this.getContext());
        mainDispatcher.getClass();
        // plus merges the main dispatcher with the qr0.o element into one coroutine context.
        u80.h(scope, mainDispatcher.plus(handler), 0, new AddSongsToLibraryTask(layout, this, items, null), 2);
    }

    public final void removeSongs(ArrayList items) {
        CoordinatorLayout layout = ((MainActivityBinding) ((MainActivity) this.fragment.requireActivity()).getBinding()).mainContent;
        Intrinsics.checkNotNullExpressionValue(layout, "mainActivity.binding.mainContent");
        GlobalScope scope = GlobalScope.INSTANCE;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        CrashHandler handler = qr0.o(this.getContext());
        mainDispatcher.getClass();
        u80.h(scope, mainDispatcher.plus(handler), 0, new RemoveSongsTask(layout, this, items, null), 2);
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    public final Context getContext() {
        Fragment fragment = this.fragment;
        Context context = fragment.requireContext();
        return context;
    }

    final class RepositoryProvider extends Lambda<PlaylistRepository> implements Function0<PlaylistRepository> {
        RepositoryProvider() {
            super(0);
        }

        @Override
        public final PlaylistRepository invoke() {
            // Reads the fragment's context when the lazy value is first requested, not when the
            // controller is constructed.
            return new PlaylistRepository(PlaylistMenuController.this.fragment.requireContext());
        }
    }
}
