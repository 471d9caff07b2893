/*
 * Holds the saved state of a suspended ArtistDao.DefaultImpls.deleteSongArtists call so that it
 * can resume where it stopped.
 */
package app.db.daos;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspension state of ArtistDao.DefaultImpls.deleteSongArtists
@DebugMetadata(c = "com.bratetra.music.db.daos.ArtistDao$DefaultImpls", f = "ArtistDao.kt", l = 48, m = "deleteSongArtists")
public final class DeleteSongArtistsContinuation extends ContinuationImpl {
    public ArtistDao dao;
    public Iterator iterator;
    public Object result;
    public int label;

    public DeleteSongArtistsContinuation(Continuation<? super DeleteSongArtistsContinuation> continuation) {
       super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so deleteSongArtists reuses it
        // instead of wrapping it again.
        this.label |= Integer.MIN_VALUE;
        // Null arguments are passed because the call's state is read back from this object's
        // fields.
        return ArtistDao.DefaultImpls.deleteSongArtists(null, null, this);
    }
}
