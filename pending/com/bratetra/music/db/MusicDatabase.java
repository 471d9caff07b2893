package com.bratetra.music.db;

import daos.AlbumDao;
import daos.ArtistDao;
import app.db.daos.DownloadDao;
import app.db.daos.FormatDao;
import app.db.daos.LyricsDao;
import app.db.daos.PlaylistDao;
import app.db.daos.SearchHistoryDao;
import app.db.daos.SongDao2;

import persistence.AppDatabase;

public abstract class MusicDatabase extends AppDatabase {
   /**
    * volatile makes a write to this shared reference visible to every thread that reads it
    * afterwards.
    */
   public static volatile MusicDatabase instance;

   public abstract AlbumDao getAlbumDao();

   public abstract ArtistDao getArtistDao();

   public abstract DownloadDao getLyricsDao();

   public abstract PlaylistDao getQueueDao();

   public abstract FormatDao getPlaylistDao();

   public abstract LyricsDao getSongDao();

   public abstract SearchHistoryDao getSearchHistoryDao();

   public abstract SongDao2 getSuggestionDao();

   public MusicDatabase() {
   }
}
