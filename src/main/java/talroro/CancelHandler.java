/*
 * One-argument Kotlin function that cancels the wrapped OkHttp call each time it is invoked and
 * returns Unit.
 */
package talroro;

import kotlin.jvm.functions.Function1;

import okhttp3.internal.connection.RealCall;

import okhttp3.Call;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class CancelHandler extends Lambda implements Function1 {
    public final Call call;

    public CancelHandler(RealCall call) {
        super(1);
        this.call = call;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Throwable or null, or the cast throws ClassCastException before
        // cancel runs.
        Throwable cause = (Throwable) obj;
        this.call.cancel();
        return Unit.INSTANCE;
    }
}
