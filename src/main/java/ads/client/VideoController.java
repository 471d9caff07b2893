/*
 * Declares the video playback operations and the callback accessors that VideoControllerStub
 * dispatches incoming binder transactions to, one method for each transaction code.
 */
package ads.client;

import android.os.IInterface;

import ads.client.i2_2;

public interface VideoController extends IInterface {
    void setVideoLifecycleCallbacks(i2_2 callbacks);

    float getDuration();

    float getCurrentTime();

    void setMuted(boolean muted);

    boolean isMuted();

    int getPlaybackPosition();

    float getAspectRatio();

    i2_2 getVideoLifecycleCallbacks();

    void pause();

    void play();

    boolean isPlaying();

    void stop();

    boolean isCustomControlsEnabled();
}
