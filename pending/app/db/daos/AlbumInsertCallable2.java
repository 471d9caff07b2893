package app.db.daos;

import java.util.concurrent.Callable;

import app.song.model.AlbumEntity;

/**
 * Inserts one album in a transaction and returns the id from the insert, boxed as Long.
 */
public final class AlbumInsertCallable2 implements Callable {
    public final AlbumDaoImpl dao;
    public final AlbumEntity album;

    public AlbumInsertCallable2(AlbumDaoImpl albumDaoImpl, AlbumEntity albumEntity) {
        this.dao = albumDaoImpl;
        this.album = albumEntity;
    }

    @Override
    public final Object call() {
        AlbumDaoImpl albumDao = this.dao;
        v1.v_2 database = albumDao.database;
        database.c();
        try {
            long id = albumDao.albumInsertDao.i(this.album);
            // Success is marked only after the insert returns; otherwise m ends the transaction
            // without it.
            database.q();
            return Long.valueOf(id);
        } finally {
            database.m();
        }
    }
}
