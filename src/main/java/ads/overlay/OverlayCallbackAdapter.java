/*
 * One class implementing several callback interfaces, where target holds whatever object the
 * current use needs and each method casts it to its own expected type. Only e reads type, and it
 * acts just for type 7; the xr2 constructor fixes type 8. onLmdEvent turns event codes into
 * OverlayController state changes and events, a_6 fetches a VideoController and wraps
 * RemoteException in zr1, and get returns the RemoteConfigManager instance. A call that does not
 * match the target's real type throws ClassCastException.
 */
package ads.overlay;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.ao;
import com.google.android.gms.internal.ads.bh0;
import com.google.android.gms.internal.ads.hr2;
import com.google.android.gms.internal.ads.ip;
import com.google.android.gms.internal.ads.j02;
import com.google.android.gms.internal.ads.m90;
import com.google.android.gms.internal.ads.mz2;
import com.google.android.gms.internal.ads.no0;
import com.google.android.gms.internal.ads.o70;
import com.google.android.gms.internal.ads.pr;
import com.google.android.gms.internal.ads.px0;
import com.google.android.gms.internal.ads.qo;
import com.google.android.gms.internal.ads.r30;
import com.google.android.gms.internal.ads.rb1;
import com.google.android.gms.internal.ads.xr2;
import com.google.android.gms.internal.ads.y12;
import com.google.android.gms.internal.ads.zr1;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.HashMap;

import ads.client.ComponentHolder;
import ads.client.VideoController;
import di.InstanceProvider;
import perf.PerfModule;

public final class OverlayCallbackAdapter implements m90, ao, no0, y12, px0, InstanceProvider {
    public final int type;
    public final Object target;

    public OverlayCallbackAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public OverlayCallbackAdapter(xr2 xr2) {
        this.type = 8;
        this.target = xr2;
    }

    @Override
    public final Object a() {
        // Returns target after a cast, so a target of another type fails here.
        return (mz2) this.target;
    }

    @Override
    public final VideoController a_6() throws zr1 {
        try {
            return ((r30) ((rb1) this.target).b).c();
        } catch (RemoteException e) {
            throw new zr1(e);
        }
    }

    @Override
    public final void b(ip ipVar) {
        ipVar.l((qo) this.target);
    }

    public final void onLmdEvent(j02 lmdData) {
        String str;
        OverlayController overlayController = (OverlayController) this.target;
        overlayController.getClass();
        // A nonempty id from the event replaces overlayId unless the pr.I8 flag is on.
        if (!TextUtils.isEmpty(lmdData.b())) {
            if (!((Boolean) ComponentHolder.INSTANCE.orComponent.a(pr.I8))) {
                overlayController.overlayId = lmdData.b();
            }
        }
        // 8152, 8153 and 8155 choose an event name for the sendEvent call below. 8157 clears
        // overlayId, lastRequest and active without sending anything. 8160 to 8162 send
        // onLMDOverlayFailedToOpen with the code as the error value, e.g. {error=8161}, and any
        // other code is ignored.
        switch (lmdData.a()) {
            case 8152:
                str = "onLMDOverlayOpened";
                break;
            case 8153:
                str = "onLMDOverlayClicked";
                break;
            case 8155:
                str = "onLMDOverlayClose";
                break;
            case 8157:
                overlayController.overlayId = null;
                overlayController.lastRequest = null;
                overlayController.active = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                HashMap hashMap = new HashMap();
                hashMap.put("error", String.valueOf(lmdData.a()));
                overlayController.sendEventWithParams("onLMDOverlayFailedToOpen", hashMap);
                return;
            default:
                return;
        }
        // Reached only for 8152, 8153 and 8155, since every other case returns.
        overlayController.sendEvent(str);
    }

    @Override
    public final void e(Object obj) {
        // Every type other than 7 does nothing.
        switch (this.type) {
            case 7:
                ((o70) obj).i(((hr2) this.target).g);
            default:
        }
    }

    @Override
    public final void f(bh0 bh0) {
        bh0.J((String) this.target);
    }

    @Override
    public final Object get() {
        ((PerfModule) this.target).getClass();
        RemoteConfigManager instance = RemoteConfigManager.getInstance();
        // Throws NullPointerException if getInstance returns null, so callers never receive null.
        java.util.Objects.requireNonNull(instance);
        return instance;
    }
}
