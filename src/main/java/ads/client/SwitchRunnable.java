/*
 * Runs one action chosen by kind, using two Object fields that run casts back. Kind 0 applies an
 * AdsInitializer's settings under its settingsLock, kind 2 sends a map as an onGcacheInfoEvent,
 * and kind 3 hands an fz0 to an rx0. Kind 1 does nothing, and any other kind passes a p32 to an
 * h62.
 */
package ads.client;

import android.content.Context;

import com.google.android.gms.internal.ads.df_2;
import com.google.android.gms.internal.ads.fz0;
import com.google.android.gms.internal.ads.gf0;
import com.google.android.gms.internal.ads.h62;
import com.google.android.gms.internal.ads.p32;
import com.google.android.gms.internal.ads.rx0;
import com.google.android.gms.internal.ads.vz;
import com.google.android.gms.internal.ads.wc0;
import com.google.android.gms.internal.ads.xf_2;

import java.util.Map;

public final class SwitchRunnable implements Runnable {
    public final Object firstArg;
    public final Object secondArg;
    public final int kind;

    public SwitchRunnable(df_2 source, xf_2 target) {
        this.kind = 1;
        this.firstArg = source;
        this.secondArg = target;
    }

    /**
     * The first parameter is stored in secondArg and the third in firstArg. For example, new
     * SwitchRunnable(handler, 3, event) sets secondArg to the rx0 handler and firstArg to the fz0
     * event, which is what case 3 expects.
     */
    public SwitchRunnable(Object firstArg, int kind, Object secondArg) {
        this.kind = kind;
        this.secondArg = firstArg;
        this.firstArg = secondArg;
    }

    public SwitchRunnable(AdsInitializer owner, Context context) {
        this.kind = 0;
        this.secondArg = owner;
        this.firstArg = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AdsInitializer owner = (AdsInitializer) this.secondArg;
                Context context = (Context) this.firstArg;
                synchronized (owner.settingsLock) {
                    owner.applySettings(context);
                }
                break;
            }
            case 1: {
                break;
            }
            case 2: {
                // For kind 2 the wc0 goes first in the three-argument constructor and the Map goes
                // third; any other types make these casts throw ClassCastException.
                vz json = (wc0) this.secondArg;
                Map map = (Map) firstArg;

                int clickReportingFlags = gf0.V;
                json.h("onGcacheInfoEvent", map);
                break;
            }
            case 3: {
                fz0 event = (fz0) this.firstArg;
                rx0 handler = (rx0) this.secondArg;

                handler.s(event);
                break;
            }
            default:  {
                h62 target = (h62) this.secondArg;
                p32 value = (p32) this.firstArg;

                target.p(value);
                break;
            }
        }

    }
}
