/*
 * Restores a backup the user picked. It reads the chosen Uri as a zip and copies the preferences
 * entry and the song database entry over the app's own files, but only when the matching restore
 * options are on. It then deletes the saved queue, starts the main activity and exits the process.
 * Any failure along the way ends in a restore-failed toast instead. As a registry callback it also
 * forwards an event to a PlayerControl.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.bratetra.music.db.MusicDatabase;
import com.bratetra.music.ui.activities.MainActivity;
import com.bratetra.music.ui.fragments.settings.BackupRestoreSettingsFragment;

import app.coroutines.CoroutineResults;
import androidx.room.RoomDatabase;
import androidx.room.Room;
import fileutil.FilePaths;
import ioutil.Closeables;
import app.lang.ResultWrapper;
import app.db.DatabaseMigrations;
import util.ListenerRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import yt.music.player.app.mp3.lyrics.app.R;

public final class RestoreBackupCallback implements ListenerRegistry.Callback, ActivityResultCallback {
    /**
     * This is the settings fragment, which supplies the context and restoreOptions, where index 0
     * gates preferences and index 1 gates the database.
     */
    public final Object owner;

    @Override
    public void dispatch(Object obj) {
        ((PlayerControl) obj).onEvent();
    }

    @Override
    public void onActivityResult(Object obj) {
        BackupRestoreSettingsFragment backupRestoreSettingsFragment = (BackupRestoreSettingsFragment) this.owner;
        Uri uri = (Uri) obj;
        // A null result returns at once, with no restore and no restart.
        if (uri == null) {
            return;
        }
        try {
            InputStream openInputStream = backupRestoreSettingsFragment.requireContext().getApplicationContext().getContentResolver().openInputStream(uri);
            // If the resolver gives no stream, nothing is copied, but the queue is still deleted
            // and the app still restarts.
            if (openInputStream != null) {
                ZipInputStream zipInputStream = new ZipInputStream(openInputStream);
                try {
                    while (true) {
                        // Entries are matched by exact name and all others are skipped; a name
                        // that appears twice is copied twice, so the later entry wins.
                        ZipEntry nextEntry = zipInputStream.getNextEntry();
                        if (nextEntry == null) {
                            break;
                        }
                        String name = nextEntry.getName();
                        if ("preferences.xml".equals(name)) {
                            if ((Boolean) backupRestoreSettingsFragment.restoreOptions.get(0)) {
                                // This overwrites the default shared preferences file, which sits
                                // in shared_prefs beside the files directory and is named after
                                // the package.
                                FileOutputStream output = new FileOutputStream(new File(new File(backupRestoreSettingsFragment.requireContext().getFilesDir().getParentFile(), "shared_prefs"), backupRestoreSettingsFragment.requireContext().getPackageName() + "_preferences.xml"));
                                try {
                                    // Copying from the zip stream stops at the end of the current
                                    // entry, not at the end of the archive.
                                    kotlin.io.ByteStreamsKt.copyTo(zipInputStream, output, 8192);
                                } catch (Throwable e) {
                                    // On failure the output is closed before the error propagates
                                    // to the outer handler.
                                    Closeables.closeFinally(output, e);
                                    throw e;
                                }
                                Closeables.closeFinally(output, null);
                            }
                        } else if ("song.db".equals(name) && (Boolean) backupRestoreSettingsFragment.restoreOptions.get(1)) {
                            Context context = backupRestoreSettingsFragment.requireContext();
                            // Double-checked creation of the shared instance, with the migration
                            // added, so the path and open helper below belong to the instance the
                            // app itself uses.
                            if (MusicDatabase.instance == null) {
                                synchronized (MusicDatabase.class) {
                                    if (MusicDatabase.instance == null) {
                                        RoomDatabase.Builder<MusicDatabase> builder = Room.databaseBuilder(context, MusicDatabase.class, "song.db");
                                        builder.addMigrations(DatabaseMigrations.MIGRATION);
                                        MusicDatabase.instance = (MusicDatabase) builder.build();
                                    }
                                }
                            }
                            MusicDatabase database = MusicDatabase.instance;
                            Objects.requireNonNull(database);
                            DatabaseMigrations.prepare(database);
                            // Close the open database before its file is overwritten
                            if (database.isOpen()) {
                                // Holding the close lock while stopping invalidation and closing
                                // the helper keeps another close from running at the same time as
                                // this one.
                                Lock writeLock = database.getCloseLock$room_runtime_release();
                                writeLock.lock();
                                try {
                                    database.getInvalidationTracker().stopMultiInstanceInvalidation$room_runtime_release();
                                    database.getOpenHelper().close();
                                } finally {
                                    writeLock.unlock();
                                }
                            }
                            // The target file comes from the helper's own database name, so it is
                            // the file the closed connection used; opened without append, it is
                            // truncated before the copy.
                            FileOutputStream output = new FileOutputStream(context.getDatabasePath(database.getOpenHelper().getDatabaseName()));
                            try {
                                kotlin.io.ByteStreamsKt.copyTo(zipInputStream, output, 8192);
                            } catch (Throwable e) {
                                Closeables.closeFinally(output, e);
                                throw e;
                            }
                            Closeables.closeFinally(output, null);
                        }
                    }
                } catch (Throwable th) {
                    // Any error during the entry loop closes the zip stream and passes on to the
                    // outer catch.
                    Closeables.closeFinally(zipInputStream, th);
                    throw th;
                }
                Closeables.closeFinally(zipInputStream, null);
            }
            File filesDir = backupRestoreSettingsFragment.requireContext().getFilesDir();
            // Removing the saved queue file means the restarted app does not load the queue
            // persisted before the restore.
            FilePaths.resolve(filesDir, "persistent_queue.data").delete();
            backupRestoreSettingsFragment.requireContext().startActivity(new Intent(backupRestoreSettingsFragment.requireContext(), MainActivity.class));
            // Ending the process makes the next launch read preferences and the database from the
            // restored files rather than from stale in-memory state.
            System.exit(0);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        } catch (Throwable failure) {
            // The caught throwable is wrapped as a failure result, and when that result carries an
            // exception a short toast reports that the restore failed.
            if (ResultWrapper.exceptionOrNull(CoroutineResults.createFailure(failure)) != null) {
                Toast.makeText(backupRestoreSettingsFragment.requireContext(), R.string.message_restore_failed, 0).show();
            }
        }
    }

    public RestoreBackupCallback(Object obj) {
        this.owner = obj;
    }
}
