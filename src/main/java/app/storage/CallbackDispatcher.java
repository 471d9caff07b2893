/*
 * Another multi-purpose adapter in which each interface method casts the stored target to its own
 * expected type. e also branches on kind, with cases 3, 4 and 5 and a default. create and get act
 * as injection providers that return a context holder and the application's package name, and they
 * throw NullPointerException rather than return null. b stores the target response in a builder
 * derived from the given one and hands that builder back. c calls two methods on the target's b
 * object and reports a failure from either as iw0. The xr2 constructor fixes kind at 6, which
 * falls to e's default branch.
 */
package app.storage;

import android.content.Context;

import com.google.android.gms.internal.ads.ao;
import com.google.android.gms.internal.ads.au1;
import com.google.android.gms.internal.ads.cp;
import com.google.android.gms.internal.ads.dp;
import com.google.android.gms.internal.ads.eb0;
import com.google.android.gms.internal.ads.hr2;
import com.google.android.gms.internal.ads.ip;
import com.google.android.gms.internal.ads.iu1;
import com.google.android.gms.internal.ads.iw0;
import com.google.android.gms.internal.ads.jp;
import com.google.android.gms.internal.ads.jw0;
import com.google.android.gms.internal.ads.lu1;
import com.google.android.gms.internal.ads.mq;
import com.google.android.gms.internal.ads.ms1;
import com.google.android.gms.internal.ads.nq2;
import com.google.android.gms.internal.ads.o70;
import com.google.android.gms.internal.ads.px0;
import com.google.android.gms.internal.ads.rb1;
import com.google.android.gms.internal.ads.sr0;
import com.google.android.gms.internal.ads.wt0;
import com.google.android.gms.internal.ads.xr2;
import com.google.android.gms.internal.ads.yr2;
import com.google.android.gms.internal.ads.zp1;
import com.google.android.gms.internal.ads.zr1;

import ads.client.ClientEvent;
import ads.client.ClientEventListener;
import app.component.ComponentFactory;
import app.inject.InstanceFactory;
import app.module.AppModule;
import app.module.ContextHolder;
import app.provider.InstanceProvider;

public final class CallbackDispatcher implements InstanceFactory, ao, jw0, zp1, wt0, px0, ComponentFactory {
    /**
     * Chooses the branch in e: 3, 4 and 5 have their own cases, and every other value, including
     * the 6 set by the xr2 constructor, takes the default.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object create() {
        // The target must be an AppModule; otherwise the cast fails at runtime.
        Context context = ((AppModule) (ComponentFactory) target).application.context;
        if (context == null) {
            // Null is rejected here, so anything injected with this holder never receives a null
            // context.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new ContextHolder(context);
    }

    @Override
    public void b(ip builder) {
        mq response = (mq) target;
        // A second builder is derived from the value in builder.B, the target response is stored
        // into it through dp.B, and that builder is then passed back to builder through m.
        cp protoBuilder = (cp) ((jp) builder.B).z().h();
        protoBuilder.k();
        dp.B((dp) protoBuilder.B, response);
        builder.m(protoBuilder);
    }

    @Override
    public void c(boolean immersiveBoolean, Context context, sr0 info) throws iw0 {
        rb1 rb = (rb1) target;
        ms1 adTypeInfoPlus = (ms1) rb.b;
        try {
            adTypeInfoPlus.b(immersiveBoolean);
            ms1 adTypeInfoPlus1 = (ms1) rb.b;
            // A Throwable from this call is wrapped in zr1, so one catch handles both it and a zr1
            // from the first call. Either way eb0.h is called with the message, and the caller
            // gets iw0 carrying the original cause.
            try {
                adTypeInfoPlus1.a.O();
            } catch (Throwable error) {
                throw new zr1(error);
            }
        } catch (zr1 exception) {
            eb0.h("Cannot show rewarded video.", exception);
            throw new iw0(exception.getCause());
        }
    }

    @Override
    public void e(Object other) {
        switch (this.kind) {
            case 3:
                // Case 3 delivers the stored event to the listener passed in.
                ClientEvent callback = (ClientEvent) this.target;
                ((ClientEventListener) other).onClientEvent(callback);
                break;
            case 4:
                // The pair's A field, cast to iu1, and its B field become the two arguments of f.
                au1 pair = (au1) this.target;
                ((lu1) other).f((iu1) pair.A, pair.B);
                break;
            case 5:
                hr2 storageController = (hr2) this.target;
                ((o70) other).k(nq2.D(storageController));
                break;
            default:
                // Only the argument's type is checked here.
                yr2 listener = (yr2) other;
                break;
        }

    }

    @Override
    public Object get() {
        // The target provider must yield a Context; its package name is returned, and a null name
        // raises NullPointerException.
        String packageName = ((Context) ((InstanceProvider) this.target).get()).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    public CallbackDispatcher(xr2 source) {
        // Kind 6 has no case in e, so an instance built here always takes the default branch
        // there.
        this.kind = 6;
        this.target = source;
    }
}
