/*
 * Holds the suspended state of AlbumDao's default upsert between its suspension points, so that
 * method can pick up where it paused.
 */
package app.db.daos;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import java.util.List;

@DebugMetadata(c = "com.bratetra.music.db.daos.AlbumDao$DefaultImpls", f = "AlbumDao.kt", l = {52, 55}, m = "upsert")
public final class AlbumUpsertContinuation extends ContinuationImpl {
    // Saved across a suspension so the resumed upsert can read it back.
    public AlbumDao L$0;
    // Saved across a suspension together with L$0.
    public List L$1;
    public Object result;
    // Tracks which suspension point to resume at.
    public int label;

    public AlbumUpsertContinuation(Continuation<? super AlbumUpsertContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit marks this continuation as being resumed, so upsert restores state
        // from it rather than starting afresh.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are not read on resume; upsert takes its state from this
        // continuation.
        return AlbumDao.DefaultImpls.upsert(null, null, this);
    }
}
