/*
 * Runnable that resets a LyricsView and then starts loading the given lyrics text in a
 * LoadLyricsCoroutine. The coroutine is launched in the view's coroutineScope on the default
 * background dispatcher.
 */
package prinoto;

import com.google.android.gms.internal.ads.u80;
import com.bratetra.music.ui.widgets.LyricsView;

import kotlinx.coroutines.Dispatchers;

public final class LyricsLoadRunnable implements Runnable {
    public final LyricsView lyricsView;
    public final String lyrics;

    public LyricsLoadRunnable(LyricsView lyricsView, String lyrics) {
        this.lyricsView = lyricsView;
        this.lyrics = lyrics;
    }

    @Override
    public final void run() {
        LyricsView view = lyricsView;
        String lyricsText = lyrics;
        // The reset happens before the coroutine is launched, so loading always starts from the
        // reset state.
        view.reset();
        kotlinx.coroutines.CoroutineDispatcher backgroundDispatcher = Dispatchers.getDefault();
        LoadLyricsCoroutine loadLyricsCoroutine = new LoadLyricsCoroutine(lyricsText, view, null);
        u80.h(view.coroutineScope, backgroundDispatcher, 0, loadLyricsCoroutine, 2);
    }
}
