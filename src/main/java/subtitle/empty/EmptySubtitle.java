/*
 * Presents a subtitle with exactly one event, at time zero: before it there are no cues, and from
 * then on there is either no cue or one fixed cue.
 */
package subtitle.empty;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import com.google.android.exoplayer2.util.Assertions;

public final class EmptySubtitle implements Subtitle
{
    public static final EmptySubtitle EMPTY = new EmptySubtitle();
    public final List<Cue> cues;

    public EmptySubtitle() {
        this.cues = Collections.emptyList();
    }

    public EmptySubtitle(Cue cue) {
        this.cues = Collections.singletonList(cue);
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        // Any negative time points to event 0 as the next event; zero or later returns -1, meaning
        // no event follows.
        return timeUs < 0L ? 0 : -1;
    }

    @Override
    public final long getEventTime(int index) {
        Assertions.checkArgument(index == 0);

        return 0L;
    }

    @Override
    public final List<Cue> getCues(long timeUs) {
        return timeUs >= 0L ? this.cues : Collections.emptyList();
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }
}
