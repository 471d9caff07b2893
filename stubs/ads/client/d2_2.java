// Stand-in for the Mobile Ads SDK's video controller binder proxy; its codes are those VideoControllerStub reads (R8 name d2_2); the ads SDK is not served here.
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.sd_2;
import com.google.android.gms.internal.ads.ud_2;

public final class d2_2 extends sd_2 implements VideoController {
    public d2_2(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IVideoController");
    }

    private Parcel call(int code) {
        return c0(a(), code);
    }

    private float readFloat(int code) {
        Parcel reply = call(code);
        float value = reply.readFloat();
        reply.recycle();
        return value;
    }

    private int readInt(int code) {
        Parcel reply = call(code);
        int value = reply.readInt();
        reply.recycle();
        return value;
    }

    @Override
    public void play() {
        call(1).recycle();
    }

    @Override
    public void pause() {
        call(2).recycle();
    }

    @Override
    public void setMuted(boolean muted) {
        Parcel data = a();
        data.writeInt(muted ? 1 : 0);
        b0(data, 3);
    }

    @Override
    public boolean isMuted() {
        return readInt(4) != 0;
    }

    @Override
    public int getPlaybackPosition() {
        return readInt(5);
    }

    @Override
    public float getAspectRatio() {
        return readFloat(6);
    }

    @Override
    public float getCurrentTime() {
        return readFloat(7);
    }

    @Override
    public void setVideoLifecycleCallbacks(i2_2 callbacks) {
        Parcel data = a();
        ud_2.e(data, callbacks);
        b0(data, 8);
    }

    @Override
    public float getDuration() {
        return readFloat(9);
    }

    @Override
    public boolean isPlaying() {
        return readInt(10) != 0;
    }

    @Override
    public i2_2 getVideoLifecycleCallbacks() {
        Parcel reply = call(11);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : new g2_2(binder);
    }

    @Override
    public boolean isCustomControlsEnabled() {
        return readInt(12) != 0;
    }

    @Override
    public void stop() {
        call(13).recycle();
    }
}
