/*
 * Checks the Room database singleton. A fresh install reaches schema version 4 with the expected
 * counts of tables and views. A hand-built version 2 file is migrated to version 4 in place,
 * gaining a working lyrics DAO while keeping its old rows. Each test closes and clears
 * MusicDatabase.instance before and after it runs, so getInstance always opens the file anew and
 * sees whatever the test has written to disk.
 */
package com.bratetra.music.db

import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import androidx.room.Room
import android.content.Context
import app.song.model.LyricsRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MusicDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    @After
    fun close() {
        MusicDatabase.instance?.close()
        MusicDatabase.instance = null
    }

    /**
     * Counts schema objects of one sqlite_master type, leaving out SQLite's own entries and the
     * Android and Room bookkeeping tables so that only the app's schema is measured; type is only
     * ever given the literals table or view.
     */
    private fun objects(db: androidx.sqlite.db.SupportSQLiteDatabase, type: String): Int =
        db.query("SELECT COUNT(*) FROM sqlite_master WHERE type = '$type' AND name NOT LIKE 'sqlite_%' AND name NOT IN ('android_metadata', 'room_master_table')").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun createsVersion4WithTablesAndViews() {
        val db = MusicDatabase.getInstance(context).openHelper.writableDatabase
        assertEquals(4, db.version)
        // Twelve tables, against the ten that the migration test below creates for version 2.
        assertEquals(12, objects(db, "table"))
        assertEquals(2, objects(db, "view"))
    }

    @Test
    fun migratesVersion2FileAndValidates() {
        // The file must carry the name that MusicDatabase opens. The databases directory may not
        // exist before any database has been opened, hence mkdirs.
        val file = context.getDatabasePath("song.db").apply { parentFile!!.mkdirs() }
        // Version 2 held the library, search history and downloads; format (3) and lyrics (4) came later.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            listOf(
                "CREATE TABLE `song` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumbnailUrl` TEXT, `albumId` TEXT, `albumName` TEXT, `liked` INTEGER NOT NULL, `totalPlayTime` INTEGER NOT NULL, `isTrash` INTEGER NOT NULL, `download_state` INTEGER NOT NULL, `create_date` INTEGER NOT NULL, `modify_date` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE `artist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnailUrl` TEXT, `bannerUrl` TEXT, `description` TEXT, `createDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE `album` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `year` INTEGER, `thumbnailUrl` TEXT, `songCount` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE `playlist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `author` TEXT, `authorId` TEXT, `year` INTEGER, `thumbnailUrl` TEXT, `createDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE `song_artist_map` (`songId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`songId`, `artistId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE INDEX `index_song_artist_map_songId` ON `song_artist_map` (`songId`)", "CREATE INDEX `index_song_artist_map_artistId` ON `song_artist_map` (`artistId`)",
                "CREATE TABLE `song_album_map` (`songId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `index` INTEGER, PRIMARY KEY(`songId`, `albumId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE INDEX `index_song_album_map_songId` ON `song_album_map` (`songId`)", "CREATE INDEX `index_song_album_map_albumId` ON `song_album_map` (`albumId`)",
                "CREATE TABLE `album_artist_map` (`albumId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `artistId`), FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE INDEX `index_album_artist_map_albumId` ON `album_artist_map` (`albumId`)", "CREATE INDEX `index_album_artist_map_artistId` ON `album_artist_map` (`artistId`)",
                "CREATE TABLE `playlist_song_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` TEXT NOT NULL, `songId` TEXT NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`playlistId`) REFERENCES `playlist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE INDEX `index_playlist_song_map_playlistId` ON `playlist_song_map` (`playlistId`)", "CREATE INDEX `index_playlist_song_map_songId` ON `playlist_song_map` (`songId`)",
                "CREATE TABLE `download` (`id` INTEGER NOT NULL, `songId` TEXT NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL)", "CREATE UNIQUE INDEX `index_search_history_query` ON `search_history` (`query`)",
                "CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position",
                "CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position",
                "INSERT INTO search_history (query) VALUES ('kept')",
                "PRAGMA user_version = 2"
            ).forEach(old::execSQL)
        }
        // getInstance finds user_version 2 on the existing file, so opening it makes Room run the
        // migrations up to 4 and validate the resulting schema against the entities; a mismatch
        // fails the open.
        val database = MusicDatabase.getInstance(context)
        assertEquals(4, database.openHelper.writableDatabase.version)
        runBlocking {
            // Writing a lyrics row and reading it back through the Flow proves that the version 4
            // lyrics table exists with the columns the DAO expects.
            database.getLyricsDao().upsert(LyricsRequest("m1", "la la"))
            assertEquals("la la", database.getLyricsDao().observeByKey("m1").first()?.lyrics)
        }
        // The row inserted under version 2 must survive, which a fallback that drops and recreates
        // the tables would lose.
        database.openHelper.writableDatabase.query("SELECT query FROM search_history").use {
            it.moveToFirst()
            assertEquals("kept", it.getString(0))
        }
    }
}
