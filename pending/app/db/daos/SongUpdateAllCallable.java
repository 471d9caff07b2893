package app.db.daos;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Applies all song updates in one transaction, so a failure partway through applies none of them.
 */
public final class SongUpdateAllCallable implements Callable {
    public final ArtistDaoImpl dao;
    public final List items;

    public SongUpdateAllCallable(ArtistDaoImpl artistDaoImpl, ArrayList arrayList) {
        this.dao = artistDaoImpl;
        this.items = arrayList;
    }

    @Override
    public final Object call() {
        ArtistDaoImpl artistDao = this.dao;
        v1.v_2 database = artistDao.database;
        database.c();
        try {
            artistDao.songUpdateDao.f(this.items);
            // Set only after every update succeeds; m in finally always ends the transaction.
            database.q();
            return pf.t_2.a;
        } finally {
            database.m();
        }
    }
}
