/*
 * A Room database with eight abstract DAO getters, which Room implements, plus getInstance, which
 * builds the shared instance on first use and returns that same object on every later call.
 */
package com.bratetra.music.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.db.daos.ArtistDao;
import app.db.daos.DownloadDao;
import app.db.daos.FormatDao;
import app.db.daos.LyricsDao;
import app.db.daos.PlaylistDao;
import app.db.daos.SearchHistoryDao;
import app.db.daos.SongDao;
import app.db.daos.SongDao2;

public abstract class MusicDatabase extends RoomDatabase {
   /**
    * Volatile so that a thread reading a non-null value outside the lock also sees a fully built
    * database.
    */
   public static volatile MusicDatabase instance;

   public abstract SongDao getAlbumDao();

   public abstract ArtistDao getArtistDao();

   public abstract DownloadDao getDownloadDao();

   public abstract PlaylistDao getPlaylistDao();

   public abstract FormatDao getFormatDao();

   public abstract LyricsDao getLyricsDao();

   public abstract SearchHistoryDao getSearchHistoryDao();

   public abstract SongDao2 getSongDao();

   public MusicDatabase() {
   }

   /** The library database, `song.db`, opened once per process. */
   public static MusicDatabase getInstance(Context context) {
      // The unlocked check skips the monitor once the instance exists; the second check inside the
      // lock keeps two racing first callers from each building a database.
      if (instance == null) {
         synchronized (MusicDatabase.class) {
            if (instance == null) {
               // The application context is used so the shared instance does not keep a caller's
               // activity or service alive.
               instance = Room.databaseBuilder(context.getApplicationContext(), MusicDatabase.class, "song.db").build();
            }
         }
      }
      return instance;
   }
}
