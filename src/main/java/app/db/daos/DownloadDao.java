/*
 * Declares download-row lookup, deletion and insertion by long id, each as a suspend-style call
 * taking a coroutine continuation.
 */
package app.db.daos;

import app.song.model.DownloadEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DownloadDao {
    Object getById(long id, Continuation<? super DownloadEntity> continuation);

    Object deleteById(long id, Continuation<? super Unit> continuation);

    Object insert(DownloadEntity entity, Continuation<? super Unit> continuation);
}
