/*
 * Receives IVideoController binder transactions and dispatches each code to the matching
 * VideoController method, which a subclass implements; asInterface turns a binder back into a
 * VideoController. In w5, commands that return nothing break out of the switch to one shared
 * writeNoException at the end. Queries instead write the marker and their value themselves and
 * return at once.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.td_2;
import com.google.android.gms.internal.ads.ud_2;

import ads.client.d2_2;
import ads.client.g2_2;
import ads.client.i2_2;

public abstract class VideoControllerStub extends td_2 implements VideoController {
    public VideoControllerStub() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }

    /**
     * A null binder gives null; a same-process VideoController is returned as is, and any other
     * binder is wrapped in the d2_2 proxy.
     */
    public static VideoController asInterface(IBinder binder) { if (binder == null) return null; IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController"); return (iface instanceof VideoController) ? (VideoController) iface : new d2_2(binder); }

    @Override
    public final boolean w5(int code, Parcel data, Parcel reply) {
        // Scratch locals shared across cases, so each query can hold its result until after the
        // no-exception marker is written.
        int val;
        float fval;
        boolean bv;
        switch (code) {
            case 1:
                play();
                break;
            case 2:
                pause();
                break;
            case 3:
                // Any nonzero int means muted, and 0 means not muted.
                bv = (data.readInt() != 0);
                ud_2.b(data);
                setMuted(bv);
                break;
            case 4:
                bv = isMuted();
                reply.writeNoException();
                // Booleans go back as 1 or 0, the same way cases 10 and 12 encode theirs.
                val = bv ? 1 : 0;
                reply.writeInt(val);
                return true;
            case 5:
                val = getPlaybackPosition();
                reply.writeNoException();
                reply.writeInt(val);
                return true;
            case 6:
                fval = getAspectRatio();
                reply.writeNoException();
                reply.writeFloat(fval);
                return true;
            case 7:
                fval = getCurrentTime();
                reply.writeNoException();
                reply.writeFloat(fval);
                return true;
            case 8: {
                IBinder binder = data.readStrongBinder();
                i2_2 callbacks;
                // A null binder is passed on as null callbacks; a remote binder is wrapped in g2_2
                // unless it is already a local i2_2.
                if (binder == null) {
                    callbacks = null;
                } else {
                    IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    callbacks = (iface instanceof i2_2) ? (i2_2) iface : new g2_2(binder);
                }
                ud_2.b(data);
                setVideoLifecycleCallbacks(callbacks);
                break;
            }
            case 9:
                fval = getDuration();
                reply.writeNoException();
                reply.writeFloat(fval);
                return true;
            case 10:
                bv = isPlaying();
                reply.writeNoException();
                val = bv ? 1 : 0;
                reply.writeInt(val);
                return true;
            case 11: {
                i2_2 callbacks = getVideoLifecycleCallbacks();
                reply.writeNoException();
                // The callbacks object, which may be null, is written by ud_2.e after the status
                // marker.
                ud_2.e(reply, callbacks);
                return true;
            }
            case 12:
                bv = isCustomControlsEnabled();
                reply.writeNoException();
                val = bv ? 1 : 0;
                reply.writeInt(val);
                return true;
            case 13:
                stop();
                break;
            default:
                // Unknown codes return false before anything is written to reply.
                return false;
        }
        // Reached only by codes 1, 2, 3, 8 and 13, the ones that break instead of returning.
        reply.writeNoException();
        return true;
    }
}
