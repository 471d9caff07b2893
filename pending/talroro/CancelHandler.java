package talroro;

import callbacks.ValueCallback;

import httpcall.RealCall;

import httpclient.Call;

import runtime.Lambda;

import types.ListRow;

public final class CancelHandler extends Lambda implements ValueCallback {
    public final Call call;

    public CancelHandler(RealCall call) {
        super(1);
        this.call = call;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable cause = (Throwable) obj;
        // The cause is ignored. Whatever value is passed, even null, cancels the call.
        this.call.cancel();
        return ListRow.INSTANCE;
    }
}
