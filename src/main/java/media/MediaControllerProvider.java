package media;

import android.support.v4.media.session.MediaControllerCompat;

/** Holds the controller of the music service's media session once the app is connected to it. */
public final class MediaControllerProvider {
    public static MediaControllerCompat mediaController;

    public static MediaControllerCompat.TransportControls getTransportControls() {
        return mediaController == null ? null : mediaController.getTransportControls();
    }
}
