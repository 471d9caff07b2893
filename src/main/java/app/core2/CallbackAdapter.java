/*
 * Serves two roles. As a listener event, type 0 passes the stored PlayerState to
 * onPlayerStateChanged, and any other type calls handleEvent on a PlayerControl. As an activity
 * result callback, it runs the backup write for a BackupRestoreSettingsFragment. Any Throwable
 * from that write is caught and turned into a failure result instead of being thrown, and a toast
 * then reports the outcome.
 */
package app.core2;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import app.coroutines.CoroutineResults;
import app.db.DatabaseMigrations;
import app.io.ByteUtils;
import kotlin.Unit;
import app.lang.ResultWrapper;
import app.media.PlayerControl;
import androidx.room.Room;
import app.player.PlayerState;
import androidx.room.RoomDatabase;
import app.util.ListenerSet;

import com.bratetra.music.db.MusicDatabase;
import com.bratetra.music.ui.fragments.settings.BackupRestoreSettingsFragment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import yt.music.player.app.mp3.lyrics.app.R;

public final class CallbackAdapter implements ListenerSet.Event, ActivityResultCallback {
   public final int type;
   /**
    * Holds a PlayerState for event type 0, or the fragment when used as a result callback.
    */
   public final Object target;

   @Override
   public final void onEvent(Object listener) {
      switch(this.type) {
      case 0:
         PlayerState state = (PlayerState)this.target;
         ((Player.Listener)listener).onPlayerStateChanged(state);
         return;
      default:
         ((PlayerControl)listener).handleEvent();
      }

   }

   // Writes the selected preferences and the song database into a zip archive at the chosen location.
   @Override
   public final void onActivityResult(Object value) {
      BackupRestoreSettingsFragment fragment = (BackupRestoreSettingsFragment)this.target;
      Uri uri = (Uri)value;
      // A null Uri writes nothing and shows no toast.
      if (uri != null) {
         Object result;
         try {
            OutputStream output = fragment.b0().getApplicationContext().getContentResolver().openOutputStream(uri);
            if (output == null) {
               result = null;
            } else {
               // Output is wrapped in an 8192-byte buffer unless the stream is already buffered.
               BufferedOutputStream bufferedOutput = output instanceof BufferedOutputStream
                       ? (BufferedOutputStream)output : new BufferedOutputStream(output, 8192);
               // Each entry must be opened with putNextEntry before its bytes are copied. Closing
               // the zip writes the archive's closing directory, so the file is incomplete if that
               // close is skipped.
               ZipOutputStream zip = new ZipOutputStream(bufferedOutput);
               try {
                  // backupOptions index 0 selects the preferences file and index 1 the database;
                  // each holds a Boolean.
                  if ((Boolean)fragment.backupOptions.get(0)) {
                     // Reads shared_prefs/<package>_preferences.xml beside the files directory and
                     // stores it in the zip under the plain name preferences.xml.
                     FileInputStream prefsFile = new FileInputStream(new File(new File(fragment.b0().getFilesDir().getParentFile(), "shared_prefs"), fragment.b0().getPackageName() + "_preferences.xml"));
                     BufferedInputStream prefsInput;
                     if ((Object)prefsFile instanceof BufferedInputStream) {
                        prefsInput = (BufferedInputStream)(Object)prefsFile;
                     } else {
                        prefsInput = new BufferedInputStream(prefsFile, 8192);
                     }

                     try {
                        zip.putNextEntry(new ZipEntry("preferences.xml"));
                        kotlin.io.ByteStreamsKt.copyTo(prefsInput, zip, 8192);
                     } catch (Throwable prefsError) {
                        ByteUtils.closeWithSuppression(prefsInput, prefsError);
                        throw prefsError;
                     }

                     ByteUtils.closeWithSuppression(prefsInput, null);
                  }

                  if ((Boolean)fragment.backupOptions.get(1)) {
                     Context context = fragment.b0();
                     // Double-checked creation of the shared song.db database with its migration,
                     // used when no instance exists yet.
                     if (MusicDatabase.instance == null) {
                        Class<MusicDatabase> databaseClass = MusicDatabase.class;
                        synchronized(databaseClass) {
                           if (MusicDatabase.instance == null) {
                              RoomDatabase.Builder<MusicDatabase> builder = Room.databaseBuilder(context, databaseClass, "song.db");
                              builder.addMigrations(DatabaseMigrations.MIGRATION);
                              MusicDatabase.instance = (MusicDatabase)builder.build();
                           }
                        }
                     }

                     MusicDatabase database = MusicDatabase.instance;
                     DatabaseMigrations.prepare(database);
                     // The database file is copied byte for byte from the path of its writable
                     // database.
                     FileInputStream databaseInput = new FileInputStream(database.getOpenHelper().getWritableDatabase().getPath());
                     try {
                        zip.putNextEntry(new ZipEntry("song.db"));
                        kotlin.io.ByteStreamsKt.copyTo(databaseInput, zip, 8192);
                     } catch (Throwable databaseError) {
                        ByteUtils.closeWithSuppression(databaseInput, databaseError);
                        throw databaseError;
                     }

                     ByteUtils.closeWithSuppression(databaseInput, null);
                  }
               } catch (Throwable zipError) {
                  ByteUtils.closeWithSuppression(zip, zipError);
                  throw zipError;
               }

               ByteUtils.closeWithSuppression(zip, null);
               result = Unit.INSTANCE;
            }
         } catch (Throwable error) {
            result = CoroutineResults.createFailure(error);
         }

         // For Unit only the first check passes, and for a failure only the second.
         if (!(result instanceof ResultWrapper.Failure)) {
            Toast.makeText(fragment.b0(), R.string.message_backup_create_success, 0).show();
         }

         if (ResultWrapper.exceptionOrNull(result) != null) {
            Toast.makeText(fragment.b0(), R.string.message_backup_create_failed, 0).show();
         }
      }

   }

   public CallbackAdapter(int type, Object target) {
      this.type = type;
      this.target = target;
   }
}
