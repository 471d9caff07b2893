/*
 * Builds and serves the music app's Room database: a SQLite open helper for a version 4 schema of
 * twelve tables and two views, the view-to-table map used for change tracking, the auto-migration
 * list, and one lazily created DAO per kind. RoomOpenHelper calls the anonymous delegate:
 * createAllTables and onCreate for a new file, the migrations between onPreMigrate and
 * onPostMigrate for an older one, onValidateSchema to check the result, then onOpen. The DAO
 * getters pass this instance to each DAO and keep that DAO in a volatile field shared across
 * threads. clearAllTables empties every table in one transaction and then compacts the file.
 */
package com.bratetra.music.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.daos.AlbumDao;
import app.db.daos.ArtistDao;
import app.db.daos.AlbumDaoImpl;
import app.db.daos.SongDao2Impl;
import app.db.daos.PlaylistDaoImpl;
import app.db.daos.ArtistDao_Impl;
import app.db.daos.DownloadDao;
import app.db.daos.DownloadDaoImpl;
import app.db.daos.FormatDao;
import app.db.daos.FormatDaoImpl;
import app.db.daos.LyricsDao;
import app.db.daos.LyricsDaoImpl;
import app.db.daos.PlaylistDao;
import app.db.daos.SearchHistoryDao;
import app.db.daos.SearchHistoryDaoImpl;
import app.db.daos.SongDao;
import app.db.daos.SongDao2;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.DBUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import migration.AutoMigration_3_4;
import migration.AutoMigration_2_3;

import sqlutil.SqlUtil;

/**
 * Room database for songs, artists, albums, playlists, downloads, search history, formats and
 * lyrics. The open helper built in createOpenHelper owns the schema, and the eight volatile fields
 * below cache the DAOs the getters return.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MusicDatabase_Impl extends MusicDatabase {
  // Set once by getSongDao. It is volatile so the getter's unlocked first read sees a fully built
  // SongDao2Impl, or null.
  public volatile SongDao2Impl songDao;

  // Set once by getArtistDao and read without a lock on the fast path, which is why it is
  // volatile.
  public volatile ArtistDao_Impl artistDao;

  // Holds the AlbumDaoImpl that getAlbumDao creates and returns. It is volatile for the same
  // unlocked read as the other DAO fields.
  public volatile AlbumDaoImpl downloadDao;

  // Holds the PlaylistDaoImpl that getPlaylistDao creates and returns.
  public volatile PlaylistDaoImpl formatDao;

  // Holds the DownloadDaoImpl that getDownloadDao creates and returns.
  public volatile DownloadDaoImpl albumDao;

  // Set once by getSearchHistoryDao, and volatile for its double-checked read.
  public volatile SearchHistoryDaoImpl searchHistoryDao;

  // Holds the FormatDaoImpl that getFormatDao creates and returns.
  public volatile FormatDaoImpl playlistDao;

  // Set once by getLyricsDao, and volatile for its double-checked read.
  public volatile LyricsDaoImpl lyricsDao;

  // Returns the helper Room opens the file through. The RoomOpenHelper callback decides whether
  // the file is created, migrated or just validated before any DAO runs a query.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 4 passed to the delegate is the schema version Room compares with the file's stored
    // version. The two strings after the delegate are identity hashes that Room checks against
    // room_master_table on open. If any table, column, index or view changes, this method,
    // onValidateSchema and those hashes must all change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The four entity tables use TEXT primary keys. Nullable columns such as thumbnailUrl or
        // year here must stay nullable in onValidateSchema too.
        SqlUtil.execAll(_db, "CREATE TABLE IF NOT EXISTS `song` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumbnailUrl` TEXT, `albumId` TEXT, `albumName` TEXT, `liked` INTEGER NOT NULL, `totalPlayTime` INTEGER NOT NULL, `isTrash` INTEGER NOT NULL, `download_state` INTEGER NOT NULL, `create_date` INTEGER NOT NULL, `modify_date` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `artist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnailUrl` TEXT, `bannerUrl` TEXT, `description` TEXT, `createDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `album` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `year` INTEGER, `thumbnailUrl` TEXT, `songCount` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `playlist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `author` TEXT, `authorId` TEXT, `year` INTEGER, `thumbnailUrl` TEXT, `createDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The song_artist_map key is (songId, artistId), so a song lists a given artist once. ON
        // DELETE CASCADE removes the mapping rows when the song or the artist row is deleted, but
        // only because onOpen turns foreign keys on.
        SqlUtil.execAll(_db, "CREATE TABLE IF NOT EXISTS `song_artist_map` (`songId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`songId`, `artistId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_song_artist_map_songId` ON `song_artist_map` (`songId`)", "CREATE INDEX IF NOT EXISTS `index_song_artist_map_artistId` ON `song_artist_map` (`artistId`)", "CREATE TABLE IF NOT EXISTS `song_album_map` (`songId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `index` INTEGER, PRIMARY KEY(`songId`, `albumId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SqlUtil.execAll(_db, "CREATE INDEX IF NOT EXISTS `index_song_album_map_songId` ON `song_album_map` (`songId`)", "CREATE INDEX IF NOT EXISTS `index_song_album_map_albumId` ON `song_album_map` (`albumId`)", "CREATE TABLE IF NOT EXISTS `album_artist_map` (`albumId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `artistId`), FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_album_artist_map_albumId` ON `album_artist_map` (`albumId`)");
        // Unlike the other map tables, playlist_song_map has its own AUTOINCREMENT id and no
        // composite key. The same song can therefore sit in one playlist several times, each row
        // with its own position.
        SqlUtil.execAll(_db, "CREATE INDEX IF NOT EXISTS `index_album_artist_map_artistId` ON `album_artist_map` (`artistId`)", "CREATE TABLE IF NOT EXISTS `playlist_song_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` TEXT NOT NULL, `songId` TEXT NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`playlistId`) REFERENCES `playlist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_playlist_song_map_playlistId` ON `playlist_song_map` (`playlistId`)", "CREATE INDEX IF NOT EXISTS `index_playlist_song_map_songId` ON `playlist_song_map` (`songId`)");
        // download has no foreign key to song, so deleting a song leaves its download rows. The
        // unique index on search_history.query rejects a second row with the same query text.
        SqlUtil.execAll(_db, "CREATE TABLE IF NOT EXISTS `download` (`id` INTEGER NOT NULL, `songId` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_query` ON `search_history` (`query`)", "CREATE TABLE IF NOT EXISTS `format` (`id` TEXT NOT NULL, `itag` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `codecs` TEXT NOT NULL, `bitrate` INTEGER NOT NULL, `sampleRate` INTEGER, `contentLength` INTEGER NOT NULL, `loudnessDb` REAL, PRIMARY KEY(`id`))");
        // Both views are created after the tables they read. sorted_song_artist_map returns the
        // mapping rows ordered by position, and playlist_song_map_preview keeps only rows with
        // position at most 3.
        SqlUtil.execAll(_db, "CREATE TABLE IF NOT EXISTS `lyrics` (`id` TEXT NOT NULL, `lyrics` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position", "CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps room_master_table at a single row that holds the
        // current identity hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fe70b678dc51b8cad5fd1cb4eadbb95d')");
      }

      // Used for destructive migration: it drops every table and view so createAllTables can
      // rebuild from scratch.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The tables are dropped in groups. Because the statements drop whole tables rather than
        // delete rows, the foreign-key cascades between them do not come into play.
        SqlUtil.execAll(_db, "DROP TABLE IF EXISTS `song`", "DROP TABLE IF EXISTS `artist`", "DROP TABLE IF EXISTS `album`", "DROP TABLE IF EXISTS `playlist`");
        SqlUtil.execAll(_db, "DROP TABLE IF EXISTS `song_artist_map`", "DROP TABLE IF EXISTS `song_album_map`", "DROP TABLE IF EXISTS `album_artist_map`", "DROP TABLE IF EXISTS `playlist_song_map`");
        SqlUtil.execAll(_db, "DROP TABLE IF EXISTS `download`", "DROP TABLE IF EXISTS `search_history`", "DROP TABLE IF EXISTS `format`", "DROP TABLE IF EXISTS `lyrics`");
        // The views are dropped separately with DROP VIEW, since DROP TABLE does not remove a
        // view.
        _db.execSQL("DROP VIEW IF EXISTS `sorted_song_artist_map`");
        _db.execSQL("DROP VIEW IF EXISTS `playlist_song_map_preview`");
        // The callback list is read into a local once, so the null check and the loop use the same
        // list.
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Each registered callback learns that all data was discarded, after the drops have
            // run.
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards to the registered callbacks, so
      // callbacks see the full schema.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      // Called on every open, after any creation or migration and validation.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the tracker and callbacks run, since both may use it
        // through this instance.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection so observers of the tables listed in
        // createInvalidationTracker get notified.
        internalInitInvalidationTracker(_db);
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // After migrations, Room's helper drops any FTS sync triggers, which the current schema
        // does not declare.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Rebuilds the expected description of each table and view and compares it with what the
      // file actually holds. It returns a failed result with an Expected/Found message at the
      // first mismatch, and a passing result only if all fourteen checks match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity matches the twelve song columns. Each Column is given its name, SQL
        // type, NOT NULL flag, primary-key position (0 when not part of the key), no default, and
        // an entity origin.
        final HashMap<String, TableInfo.Column> _columnsSong = new HashMap<String, TableInfo.Column>(12);
        // Primary-key position 1 marks id as the only key column of song.
        _columnsSong.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("albumId", new TableInfo.Column("albumId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("albumName", new TableInfo.Column("albumName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("totalPlayTime", new TableInfo.Column("totalPlayTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("isTrash", new TableInfo.Column("isTrash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("download_state", new TableInfo.Column("download_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("modify_date", new TableInfo.Column("modify_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // song declares no foreign keys or indices, so empty sets are expected. Any index added to
        // the file by other code would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSong = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSong = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSong = new TableInfo("song", _columnsSong, _foreignKeysSong, _indicesSong);
        // Reads the live column, foreign-key and index definitions of song from the open database.
        final TableInfo _existingSong = TableInfo.read(_db, "song");
        // Equality covers columns, foreign keys and indices. Because the method returns early, a
        // mismatch here means the later tables are not checked at all.
        if (!_infoSong.equals(_existingSong)) {
          // The message names the table and its entity class, then prints both descriptions so the
          // differing column or index can be found.
          return new RoomOpenHelper.ValidationResult(false, "song(com.bratetra.music.db.entities.SongEntity).\n"
                  + " Expected:\n" + _infoSong + "\n"
                  + " Found:\n" + _existingSong);
        }
        final HashMap<String, TableInfo.Column> _columnsArtist = new HashMap<String, TableInfo.Column>(7);
        _columnsArtist.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtist.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtist.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtist.put("bannerUrl", new TableInfo.Column("bannerUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtist.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtist.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtist.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArtist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArtist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArtist = new TableInfo("artist", _columnsArtist, _foreignKeysArtist, _indicesArtist);
        final TableInfo _existingArtist = TableInfo.read(_db, "artist");
        if (!_infoArtist.equals(_existingArtist)) {
          return new RoomOpenHelper.ValidationResult(false, "artist(com.bratetra.music.db.entities.ArtistEntity).\n"
                  + " Expected:\n" + _infoArtist + "\n"
                  + " Found:\n" + _existingArtist);
        }
        final HashMap<String, TableInfo.Column> _columnsAlbum = new HashMap<String, TableInfo.Column>(8);
        _columnsAlbum.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("songCount", new TableInfo.Column("songCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlbum = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlbum = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlbum = new TableInfo("album", _columnsAlbum, _foreignKeysAlbum, _indicesAlbum);
        final TableInfo _existingAlbum = TableInfo.read(_db, "album");
        if (!_infoAlbum.equals(_existingAlbum)) {
          return new RoomOpenHelper.ValidationResult(false, "album(com.bratetra.music.db.entities.AlbumEntity).\n"
                  + " Expected:\n" + _infoAlbum + "\n"
                  + " Found:\n" + _existingAlbum);
        }
        final HashMap<String, TableInfo.Column> _columnsPlaylist = new HashMap<String, TableInfo.Column>(8);
        _columnsPlaylist.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("authorId", new TableInfo.Column("authorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaylist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaylist = new TableInfo("playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist);
        final TableInfo _existingPlaylist = TableInfo.read(_db, "playlist");
        if (!_infoPlaylist.equals(_existingPlaylist)) {
          return new RoomOpenHelper.ValidationResult(false, "playlist(com.bratetra.music.db.entities.PlaylistEntity).\n"
                  + " Expected:\n" + _infoPlaylist + "\n"
                  + " Found:\n" + _existingPlaylist);
        }
        // The map tables are checked the same way, with foreign keys and indices added to the
        // expected sets.
        final HashMap<String, TableInfo.Column> _columnsSongArtistMap = new HashMap<String, TableInfo.Column>(3);
        // Key positions 1 and 2 describe the composite key (songId, artistId). Swapping the
        // positions would no longer match the PRIMARY KEY order in createAllTables.
        _columnsSongArtistMap.put("songId", new TableInfo.Column("songId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongArtistMap.put("artistId", new TableInfo.Column("artistId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongArtistMap.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSongArtistMap = new HashSet<TableInfo.ForeignKey>(2);
        // The ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. They must match the CASCADE and NO
        // ACTION clauses in the CREATE TABLE statement.
        _foreignKeysSongArtistMap.add(new TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", Arrays.asList("songId"), Arrays.asList("id")));
        _foreignKeysSongArtistMap.add(new TableInfo.ForeignKey("artist", "CASCADE", "NO ACTION", Arrays.asList("artistId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSongArtistMap = new HashSet<TableInfo.Index>(2);
        // The Index arguments are the name, the unique flag (false here), the columns and their
        // sort orders. The name must match the CREATE INDEX statement exactly.
        _indicesSongArtistMap.add(new TableInfo.Index("index_song_artist_map_songId", false, Arrays.asList("songId"), Arrays.asList("ASC")));
        _indicesSongArtistMap.add(new TableInfo.Index("index_song_artist_map_artistId", false, Arrays.asList("artistId"), Arrays.asList("ASC")));
        final TableInfo _infoSongArtistMap = new TableInfo("song_artist_map", _columnsSongArtistMap, _foreignKeysSongArtistMap, _indicesSongArtistMap);
        final TableInfo _existingSongArtistMap = TableInfo.read(_db, "song_artist_map");
        if (!_infoSongArtistMap.equals(_existingSongArtistMap)) {
          return new RoomOpenHelper.ValidationResult(false, "song_artist_map(com.bratetra.music.db.entities.SongArtistMap).\n"
                  + " Expected:\n" + _infoSongArtistMap + "\n"
                  + " Found:\n" + _existingSongArtistMap);
        }
        final HashMap<String, TableInfo.Column> _columnsSongAlbumMap = new HashMap<String, TableInfo.Column>(3);
        _columnsSongAlbumMap.put("songId", new TableInfo.Column("songId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongAlbumMap.put("albumId", new TableInfo.Column("albumId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // index is the only nullable column among the map tables, matching `index` INTEGER without
        // NOT NULL in createAllTables.
        _columnsSongAlbumMap.put("index", new TableInfo.Column("index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSongAlbumMap = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysSongAlbumMap.add(new TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", Arrays.asList("songId"), Arrays.asList("id")));
        _foreignKeysSongAlbumMap.add(new TableInfo.ForeignKey("album", "CASCADE", "NO ACTION", Arrays.asList("albumId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSongAlbumMap = new HashSet<TableInfo.Index>(2);
        _indicesSongAlbumMap.add(new TableInfo.Index("index_song_album_map_songId", false, Arrays.asList("songId"), Arrays.asList("ASC")));
        _indicesSongAlbumMap.add(new TableInfo.Index("index_song_album_map_albumId", false, Arrays.asList("albumId"), Arrays.asList("ASC")));
        final TableInfo _infoSongAlbumMap = new TableInfo("song_album_map", _columnsSongAlbumMap, _foreignKeysSongAlbumMap, _indicesSongAlbumMap);
        final TableInfo _existingSongAlbumMap = TableInfo.read(_db, "song_album_map");
        if (!_infoSongAlbumMap.equals(_existingSongAlbumMap)) {
          return new RoomOpenHelper.ValidationResult(false, "song_album_map(com.bratetra.music.db.entities.SongAlbumMap).\n"
                  + " Expected:\n" + _infoSongAlbumMap + "\n"
                  + " Found:\n" + _existingSongAlbumMap);
        }
        final HashMap<String, TableInfo.Column> _columnsAlbumArtistMap = new HashMap<String, TableInfo.Column>(3);
        _columnsAlbumArtistMap.put("albumId", new TableInfo.Column("albumId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumArtistMap.put("artistId", new TableInfo.Column("artistId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // The column named order is kept as is, with NOT NULL, like position in the other map
        // tables.
        _columnsAlbumArtistMap.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlbumArtistMap = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAlbumArtistMap.add(new TableInfo.ForeignKey("album", "CASCADE", "NO ACTION", Arrays.asList("albumId"), Arrays.asList("id")));
        _foreignKeysAlbumArtistMap.add(new TableInfo.ForeignKey("artist", "CASCADE", "NO ACTION", Arrays.asList("artistId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAlbumArtistMap = new HashSet<TableInfo.Index>(2);
        _indicesAlbumArtistMap.add(new TableInfo.Index("index_album_artist_map_albumId", false, Arrays.asList("albumId"), Arrays.asList("ASC")));
        _indicesAlbumArtistMap.add(new TableInfo.Index("index_album_artist_map_artistId", false, Arrays.asList("artistId"), Arrays.asList("ASC")));
        final TableInfo _infoAlbumArtistMap = new TableInfo("album_artist_map", _columnsAlbumArtistMap, _foreignKeysAlbumArtistMap, _indicesAlbumArtistMap);
        final TableInfo _existingAlbumArtistMap = TableInfo.read(_db, "album_artist_map");
        if (!_infoAlbumArtistMap.equals(_existingAlbumArtistMap)) {
          return new RoomOpenHelper.ValidationResult(false, "album_artist_map(com.bratetra.music.db.entities.AlbumArtistMap).\n"
                  + " Expected:\n" + _infoAlbumArtistMap + "\n"
                  + " Found:\n" + _existingAlbumArtistMap);
        }
        final HashMap<String, TableInfo.Column> _columnsPlaylistSongMap = new HashMap<String, TableInfo.Column>(4);
        // playlist_song_map's id is its single key column at position 1. songId and playlistId are
        // ordinary columns, so duplicate pairs pass validation.
        _columnsPlaylistSongMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistSongMap.put("playlistId", new TableInfo.Column("playlistId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistSongMap.put("songId", new TableInfo.Column("songId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistSongMap.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylistSongMap = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysPlaylistSongMap.add(new TableInfo.ForeignKey("playlist", "CASCADE", "NO ACTION", Arrays.asList("playlistId"), Arrays.asList("id")));
        _foreignKeysPlaylistSongMap.add(new TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", Arrays.asList("songId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPlaylistSongMap = new HashSet<TableInfo.Index>(2);
        _indicesPlaylistSongMap.add(new TableInfo.Index("index_playlist_song_map_playlistId", false, Arrays.asList("playlistId"), Arrays.asList("ASC")));
        _indicesPlaylistSongMap.add(new TableInfo.Index("index_playlist_song_map_songId", false, Arrays.asList("songId"), Arrays.asList("ASC")));
        final TableInfo _infoPlaylistSongMap = new TableInfo("playlist_song_map", _columnsPlaylistSongMap, _foreignKeysPlaylistSongMap, _indicesPlaylistSongMap);
        final TableInfo _existingPlaylistSongMap = TableInfo.read(_db, "playlist_song_map");
        if (!_infoPlaylistSongMap.equals(_existingPlaylistSongMap)) {
          return new RoomOpenHelper.ValidationResult(false, "playlist_song_map(com.bratetra.music.db.entities.PlaylistSongMap).\n"
                  + " Expected:\n" + _infoPlaylistSongMap + "\n"
                  + " Found:\n" + _existingPlaylistSongMap);
        }
        // download has only an integer key and a songId, with no foreign keys or indices expected.
        final HashMap<String, TableInfo.Column> _columnsDownload = new HashMap<String, TableInfo.Column>(2);
        _columnsDownload.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("songId", new TableInfo.Column("songId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownload = new TableInfo("download", _columnsDownload, _foreignKeysDownload, _indicesDownload);
        final TableInfo _existingDownload = TableInfo.read(_db, "download");
        if (!_infoDownload.equals(_existingDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "download(com.bratetra.music.db.entities.DownloadEntity).\n"
                  + " Expected:\n" + _infoDownload + "\n"
                  + " Found:\n" + _existingDownload);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("query", new TableInfo.Column("query", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(1);
        // The true flag makes this a unique index. If the file held a plain index with the same
        // name, validation would fail.
        _indicesSearchHistory.add(new TableInfo.Index("index_search_history_query", true, Arrays.asList("query"), Arrays.asList("ASC")));
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(com.bratetra.music.db.entities.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsFormat = new HashMap<String, TableInfo.Column>(8);
        _columnsFormat.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormat.put("itag", new TableInfo.Column("itag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormat.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormat.put("codecs", new TableInfo.Column("codecs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormat.put("bitrate", new TableInfo.Column("bitrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormat.put("sampleRate", new TableInfo.Column("sampleRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormat.put("contentLength", new TableInfo.Column("contentLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // loudnessDb is the only REAL column in the schema, and it is nullable, like sampleRate.
        _columnsFormat.put("loudnessDb", new TableInfo.Column("loudnessDb", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFormat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormat = new TableInfo("format", _columnsFormat, _foreignKeysFormat, _indicesFormat);
        final TableInfo _existingFormat = TableInfo.read(_db, "format");
        if (!_infoFormat.equals(_existingFormat)) {
          return new RoomOpenHelper.ValidationResult(false, "format(com.bratetra.music.db.entities.FormatEntity).\n"
                  + " Expected:\n" + _infoFormat + "\n"
                  + " Found:\n" + _existingFormat);
        }
        // lyrics is the last table checked, with a text key and non-null text.
        final HashMap<String, TableInfo.Column> _columnsLyrics = new HashMap<String, TableInfo.Column>(2);
        _columnsLyrics.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLyrics.put("lyrics", new TableInfo.Column("lyrics", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLyrics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLyrics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLyrics = new TableInfo("lyrics", _columnsLyrics, _foreignKeysLyrics, _indicesLyrics);
        final TableInfo _existingLyrics = TableInfo.read(_db, "lyrics");
        if (!_infoLyrics.equals(_existingLyrics)) {
          return new RoomOpenHelper.ValidationResult(false, "lyrics(com.bratetra.music.db.entities.LyricsEntity).\n"
                  + " Expected:\n" + _infoLyrics + "\n"
                  + " Found:\n" + _existingLyrics);
        }
        // A view is compared by name and its stored SQL text, so this string must match the
        // statement in createAllTables exactly.
        final ViewInfo _infoSortedSongArtistMap = new ViewInfo("sorted_song_artist_map", "CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position");
        final ViewInfo _existingSortedSongArtistMap = ViewInfo.read(_db, "sorted_song_artist_map");
        if (!_infoSortedSongArtistMap.equals(_existingSortedSongArtistMap)) {
          return new RoomOpenHelper.ValidationResult(false, "sorted_song_artist_map(com.bratetra.music.db.entities.SortedSongArtistMap).\n"
                  + " Expected:\n" + _infoSortedSongArtistMap + "\n"
                  + " Found:\n" + _existingSortedSongArtistMap);
        }
        // This view keeps positions up to and including 3. For a playlist with positions 0 to 5,
        // the rows with positions 0, 1, 2 and 3 pass, which is four rows.
        final ViewInfo _infoPlaylistSongMapPreview = new ViewInfo("playlist_song_map_preview", "CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position");
        final ViewInfo _existingPlaylistSongMapPreview = ViewInfo.read(_db, "playlist_song_map_preview");
        if (!_infoPlaylistSongMapPreview.equals(_existingPlaylistSongMapPreview)) {
          return new RoomOpenHelper.ValidationResult(false, "playlist_song_map_preview(com.bratetra.music.db.entities.PlaylistSongMapPreview).\n"
                  + " Expected:\n" + _infoPlaylistSongMapPreview + "\n"
                  + " Found:\n" + _existingPlaylistSongMapPreview);
        }
        // Reached only when all twelve tables and both views matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fe70b678dc51b8cad5fd1cb4eadbb95d", "bfb5acc0b45b613fc46008f396f44e5a");
    // The SQLite configuration carries the context, the file name and the RoomOpenHelper callback
    // built above. The factory from the Room configuration then builds the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists, for each DAO interface, the type converter classes it needs. Every list is empty, so
  // none of the nine DAO interfaces requires a converter.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SongDao2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AlbumDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ArtistDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SongDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PlaylistDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DownloadDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SearchHistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FormatDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LyricsDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // Builds the tracker that maps table writes to observer notifications. Observers of a view are
  // notified through the tables that view reads.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables are mapped, so the map is empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Each view is mapped to the tables it reads. A write to song_artist_map therefore also
    // invalidates queries on sorted_song_artist_map.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(2);
    HashSet<String> _tables0 = new HashSet<String>(1);
    _tables0.add("song_artist_map");
    _viewTables.put("sorted_song_artist_map", _tables0);
    HashSet<String> _tables1 = new HashSet<String>(1);
    _tables1.add("playlist_song_map");
    _viewTables.put("playlist_song_map_preview", _tables1);
    // The twelve table names must match those created in createAllTables. A table left out here
    // would change without notifying observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "song","artist","album","playlist","song_artist_map","song_album_map","album_artist_map","playlist_song_map","download","search_history","format","lyrics");
  }

  // Returns the two auto-migration objects in ascending order. The spec map argument is not
  // consulted.
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new AutoMigration_2_3(), new AutoMigration_3_4());
  }

  // No auto-migration spec classes are required, so Room is given an empty set.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Double-checked locking: the volatile read skips the lock once the DAO exists. Inside the lock,
  // the second null check stops two threads that both saw null from creating two instances. The
  // AlbumDaoImpl is kept in downloadDao and returned under the SongDao type.
  @Override
  public SongDao getAlbumDao() {
    if (downloadDao != null) {
      return downloadDao;
    } else {
      synchronized(this) {
        if(downloadDao == null) {
          downloadDao = new AlbumDaoImpl(this);
        }
        return downloadDao;
      }
    }
  }

  // Same lazy pattern. The first call builds an ArtistDao_Impl on this database, and every later
  // call returns that same instance.
  @Override
  public ArtistDao getArtistDao() {
    if (artistDao != null) {
      return artistDao;
    } else {
      synchronized(this) {
        if(artistDao == null) {
          artistDao = new ArtistDao_Impl(this);
        }
        return artistDao;
      }
    }
  }

  // Same lazy pattern, with the DownloadDaoImpl cached in albumDao.
  @Override
  public DownloadDao getDownloadDao() {
    if (albumDao != null) {
      return albumDao;
    } else {
      synchronized(this) {
        if(albumDao == null) {
          albumDao = new DownloadDaoImpl(this);
        }
        return albumDao;
      }
    }
  }

  // Same lazy pattern, with the FormatDaoImpl cached in playlistDao.
  @Override
  public FormatDao getFormatDao() {
    if (playlistDao != null) {
      return playlistDao;
    } else {
      synchronized(this) {
        if(playlistDao == null) {
          playlistDao = new FormatDaoImpl(this);
        }
        return playlistDao;
      }
    }
  }

  // Same lazy pattern for the LyricsDaoImpl in lyricsDao.
  @Override
  public LyricsDao getLyricsDao() {
    if (lyricsDao != null) {
      return lyricsDao;
    } else {
      synchronized(this) {
        if(lyricsDao == null) {
          lyricsDao = new LyricsDaoImpl(this);
        }
        return lyricsDao;
      }
    }
  }

  // Same lazy pattern, with the PlaylistDaoImpl cached in formatDao.
  @Override
  public PlaylistDao getPlaylistDao() {
    if (formatDao != null) {
      return formatDao;
    } else {
      synchronized(this) {
        if(formatDao == null) {
          formatDao = new PlaylistDaoImpl(this);
        }
        return formatDao;
      }
    }
  }

  // Same lazy pattern for the SearchHistoryDaoImpl in searchHistoryDao.
  @Override
  public SearchHistoryDao getSearchHistoryDao() {
    if (searchHistoryDao != null) {
      return searchHistoryDao;
    } else {
      synchronized(this) {
        if(searchHistoryDao == null) {
          searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return searchHistoryDao;
      }
    }
  }

  // Same lazy pattern, returning the SongDao2Impl in songDao as a SongDao2.
  @Override
  public SongDao2 getSongDao() {
    if (songDao != null) {
      return songDao;
    } else {
      synchronized(this) {
        if(songDao == null) {
          songDao = new SongDao2Impl(this);
        }
        return songDao;
      }
    }
  }

  // Deletes every row from all twelve tables in one transaction, keeping the schema. It then
  // checkpoints and vacuums the file so the freed space is returned.
  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, because the deletes and VACUUM can block
    // for long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign-key checks are deferred until commit. Parent and child tables can then be emptied
      // in any order inside the transaction without an error between statements.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Deleting parents such as song can also cascade into the map tables. The map tables are
      // still cleared explicitly, so the result does not depend on the cascades.
      SqlUtil.execAll(_db, "DELETE FROM `song`", "DELETE FROM `artist`", "DELETE FROM `album`", "DELETE FROM `playlist`", "DELETE FROM `song_artist_map`", "DELETE FROM `song_album_map`");
      SqlUtil.execAll(_db, "DELETE FROM `album_artist_map`", "DELETE FROM `playlist_song_map`", "DELETE FROM `download`", "DELETE FROM `search_history`", "DELETE FROM `format`", "DELETE FROM `lyrics`");
      // Only marked successful once all twelve deletes have run. An exception before this point
      // makes endTransaction roll everything back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction always runs, ending or rolling back the transaction even when a delete
      // threw.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file before compaction, and the
      // returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
