package app.playlist.menu;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.MainActivityBinding;
import app.dialog.edit.PlaylistPickerDialog;
import app.prefs2.CrashHandler;
import app.song.repos.PlaylistRepository;
import com.google.android.gms.internal.ads.qr0;
import com.google.android.gms.internal.ads.u80;
import com.bratetra.music.ui.activities.MainActivity;
import lg.b1_2;
import lg.r0_2;
import lg.r1_2;

import java.util.ArrayList;

/**
 * Runs bulk song actions for a fragment. Each action reports through MainActivity's main content
 * layout.
 */
public final class PlaylistMenuController {
    public final androidx.fragment.app.p_2 fragment;
    public final pf.m_2 viewModel;

    public PlaylistMenuController(androidx.fragment.app.p_2 fragment) {
        cg.k_2.e("fragment", fragment);
        this.fragment = fragment;
        this.viewModel = new pf.m_2<>(new RepositoryProvider());
    }

    public final void addSongsToQueue(ArrayList items) {
        // This cast requires the fragment to be hosted by MainActivity; any other host throws
        // ClassCastException.
        CoordinatorLayout layout = ((MainActivityBinding) ((MainActivity) this.fragment.Z()).getBinding()).mainContent;
        cg.k_2.d("mainActivity.binding.mainContent", layout);
        // The queue and playlist paths pass only the handler. The library and remove paths also
        // pin the main dispatcher.
        u80.h(b1_2.A, qr0.o(this.getContext()), 0, new AddSongsToQueueTask(layout, this, items, null), 2);
    }

    public final void showPlaylistDialog(ArrayList items) {
        androidx.fragment.app.p_2 fragment = this.fragment;
        CoordinatorLayout layout = ((MainActivityBinding) ((MainActivity) fragment.Z()).getBinding()).mainContent;
        cg.k_2.d("mainActivity.binding.mainContent", layout);
        PlaylistPickerDialog dialog = new PlaylistPickerDialog(new PlaylistSelectedHandler(this, items, layout));
        // The handler's items list is the same instance as the argument, so callers should not
        // change it after this call.
        dialog.q0(fragment.p(), null);
    }

    public final void addSongsToLibrary(ArrayList items) {
        CoordinatorLayout layout = ((MainActivityBinding) ((MainActivity) this.fragment.Z()).getBinding()).mainContent;
        cg.k_2.d("mainActivity.binding.mainContent", layout);
        b1_2 scope = b1_2.A;
        kotlinx.coroutines.scheduling.c_2 defaultDispatcher = r0_2.a;
        r1_2 mainDispatcher = kotlinx.coroutines.internal.p_2.a;
        CrashHandler handler = qr0.o(this.getContext());
        mainDispatcher.getClass();
        // Combines the main dispatcher with the handler, so AddSongsToLibraryTask starts on the
        // main dispatcher.
        u80.h(scope, tf.f_2.a_2.a_3.c(mainDispatcher, handler), 0, new AddSongsToLibraryTask(layout, this, items, null), 2);
    }

    public final void removeSongs(ArrayList items) {
        CoordinatorLayout layout = ((MainActivityBinding) ((MainActivity) this.fragment.Z()).getBinding()).mainContent;
        cg.k_2.d("mainActivity.binding.mainContent", layout);
        b1_2 scope = b1_2.A;
        kotlinx.coroutines.scheduling.c_2 defaultDispatcher = r0_2.a;
        r1_2 mainDispatcher = kotlinx.coroutines.internal.p_2.a;
        CrashHandler handler = qr0.o(this.getContext());
        mainDispatcher.getClass();
        // Same launch setup as addSongsToLibrary, but it runs RemoveSongsTask.
        u80.h(scope, tf.f_2.a_2.a_3.c(mainDispatcher, handler), 0, new RemoveSongsTask(layout, this, items, null), 2);
    }

    public final Context getContext() {
        androidx.fragment.app.p_2 fragment = this.fragment;
        Context context = fragment.b0();
        return context;
    }

    /**
     * Each call to D builds a new PlaylistRepository from the fragment's current context.
     */
    final class RepositoryProvider extends cg.m_2 implements bg.a_2 {
        RepositoryProvider() {
            super(0);
        }

        @Override
        public final Object D() {
            return new PlaylistRepository(PlaylistMenuController.this.fragment.b0());
        }
    }
}
