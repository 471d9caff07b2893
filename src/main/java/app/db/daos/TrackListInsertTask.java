/*
 * Inserts a list of tracks through the owner's replaceInsertAdapter inside one transaction and
 * returns Kotlin's Unit so it can serve as a Callable.
 */
package app.db.daos;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TrackListInsertTask implements Callable<Unit> {
    public final AlbumDaoImpl owner;
    public final List tracks;

    public TrackListInsertTask(AlbumDaoImpl owner, ArrayList tracks) {
        this.owner = owner;
        this.tracks = tracks;
    }

    @Override
    public final Unit call() {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally ends
        // the transaction unsuccessfully.
        owner.database.beginTransaction(); try {
            owner.replaceInsertAdapter.insert(tracks);
            owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            owner.database.endTransaction();
        }
    }
}
