package app.db.daos;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts the whole list in one transaction, so a failure leaves none of it written.
 */
public final class PlaylistInsertAllCallable implements Callable {
    public final PlaylistDaoImpl dao;
    public final List items;

    public PlaylistInsertAllCallable(PlaylistDaoImpl playlistDaoImpl, List list) {
        this.dao = playlistDaoImpl;
        this.items = list;
    }

    @Override
    public final Object call() {
        PlaylistDaoImpl playlistDao = this.dao;
        v1.v_2 database = playlistDao.database;
        database.c();
        try {
            playlistDao.playlistInsertDao.h(this.items);
            database.q();
            // Returns a shared constant value, with no per-row result.
            return pf.t_2.a;
        } finally {
            database.m();
        }
    }
}
