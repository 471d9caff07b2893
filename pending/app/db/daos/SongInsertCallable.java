package app.db.daos;

import java.util.concurrent.Callable;

import app.song.model.SongEntity;

/**
 * Inserts one song through the album DAO and returns the id from the insert, boxed as Long.
 */
public final class SongInsertCallable implements Callable {
    public final AlbumDaoImpl dao;
    public final SongEntity song;

    public SongInsertCallable(AlbumDaoImpl albumDaoImpl, SongEntity songEntity) {
        this.dao = albumDaoImpl;
        this.song = songEntity;
    }

    @Override
    public final Object call() {
        AlbumDaoImpl albumDao = this.dao;
        v1.v_2 database = albumDao.database;
        database.c();
        try {
            long id = albumDao.songInsertDao.i(this.song);
            // Commit is flagged only after the insert; an exception leaves it unset and m ends the
            // transaction.
            database.q();
            return Long.valueOf(id);
        } finally {
            database.m();
        }
    }
}
