/*
 * Process-wide static holder for the link to the music service. connect() binds the service. When
 * the binding arrives, serviceConnection builds a controller from the binder's session token,
 * registers a callback that copies each session change into the state flows, and seeds those flows
 * with the controller's current values. On disconnection it unregisters the callback and clears
 * the binder and controller. Callers read the flows or use transportControls() and queueSize(),
 * which return null or 0 while nothing is bound.
 */
package media;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.bratetra.music.playback.MusicService;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the music service's binder and the controller of its media session once the app is
 * connected to it, and what the session reports: the playing item, the playback state, the
 * shuffle and repeat modes.
 */
public final class MediaControllerProvider {
    /**
     * Null until the service connects and again after it disconnects.
     */
    public static MusicService.MusicServiceBinder serviceBinder;
    public static MediaControllerCompat mediaController;
    /**
     * Holds null until a connection or the first metadata arrives.
     */
    public static final MutableStateFlow<MediaMetadataCompat> nowPlaying = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow<PlaybackStateCompat> playbackState = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow<Integer> shuffleMode = StateFlowKt.MutableStateFlow(PlaybackStateCompat.SHUFFLE_MODE_NONE);
    public static final MutableStateFlow<Integer> repeatMode = StateFlowKt.MutableStateFlow(PlaybackStateCompat.REPEAT_MODE_NONE);
    /**
     * Turns true only after the controller and every flow are seeded, so observers can read them
     * at once.
     */
    public static final MutableStateFlow<Boolean> isConnected = StateFlowKt.MutableStateFlow(false);

    private static final MediaControllerCompat.Callback callback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            playbackState.setValue(state);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            nowPlaying.setValue(metadata);
        }

        @Override
        public void onShuffleModeChanged(int mode) {
            shuffleMode.setValue(mode);
        }

        @Override
        public void onRepeatModeChanged(int mode) {
            repeatMode.setValue(mode);
        }
    };

    public static final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Binders of another type are ignored, which leaves the provider disconnected.
            if (!(service instanceof MusicService.MusicServiceBinder)) {
                return;
            }
            serviceBinder = (MusicService.MusicServiceBinder) service;
            mediaController = new MediaControllerCompat(serviceBinder.getConnection().context, serviceBinder.getSessionToken());
            // The callback is registered before the current values are read, so a change that
            // happens in between still reaches the flows.
            mediaController.registerCallback(callback);
            playbackState.setValue(mediaController.getPlaybackState());
            nowPlaying.setValue(mediaController.getMetadata());
            shuffleMode.setValue(mediaController.getShuffleMode());
            repeatMode.setValue(mediaController.getRepeatMode());
            isConnected.setValue(true);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The controller can be null if the service went away before a matching binder
            // arrived.
            if (mediaController != null) {
                mediaController.unregisterCallback(callback);
            }
            mediaController = null;
            serviceBinder = null;
            isConnected.setValue(false);
        }
    };

    /** Binds the music service, creating it if needed. */
    public static void connect(Context context) {
        Context app = context.getApplicationContext();
        // Binding through the application context keeps the binding off the caller's lifecycle.
        // BIND_AUTO_CREATE starts the service if it isn't running, and the result arrives later in
        // serviceConnection.
        app.bindService(new Intent(app, MusicService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public static MediaControllerCompat.TransportControls transportControls() {
        return mediaController == null ? null : mediaController.getTransportControls();
    }

    /** The number of items in the player's queue. */
    public static int queueSize() {
        // Reads the item count of the player held by the binder's connection.
        return serviceBinder == null ? 0 : serviceBinder.getConnection().getExoPlayer().getMediaItemCount();
    }
}
