package prinoto;

import kotlinx.coroutines.BuildersKt;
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
        view.reset();
        kotlinx.coroutines.CoroutineDispatcher backgroundDispatcher = Dispatchers.getDefault();
        LoadLyricsCoroutine loadLyricsCoroutine = new LoadLyricsCoroutine(lyricsText, view, null);
        BuildersKt.launch(view.coroutineScope, backgroundDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, loadLyricsCoroutine);
    }
}
