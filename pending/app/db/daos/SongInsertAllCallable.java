package app.db.daos;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts every song in one transaction, so a failure writes none of them.
 */
public final class SongInsertAllCallable implements Callable {
    public final ArtistDaoImpl dao;
    public final List songs;

    public SongInsertAllCallable(ArtistDaoImpl artistDaoImpl, ArrayList arrayList) {
        this.dao = artistDaoImpl;
        this.songs = arrayList;
    }

    @Override
    public final Object call() {
        ArtistDaoImpl artistDao = this.dao;
        v1.v_2 database = artistDao.database;
        database.c();
        try {
            artistDao.songInsertDao.h(this.songs);
            // Reached only when the whole batch succeeds; m in finally always closes the
            // transaction.
            database.q();
            return pf.t_2.a;
        } finally {
            database.m();
        }
    }
}
