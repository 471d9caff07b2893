package talroro;

import callbacks.ValueCallback;

import httpclient.Client;

import runtime.IntrinsicsUtils;
import runtime.Lambda;

import types.ListRow;

public final class ConfigBlock extends Lambda implements ValueCallback {
    public final static ConfigBlock INSTANCE = new ConfigBlock();

    public ConfigBlock() {
        super(1);
    }

    @Override
    public Object apply(Object obj) {
        Client.Builder builder = (Client.Builder) obj;
        IntrinsicsUtils.requireNonNullParam("$this$null", builder);
        // Redirects are not followed, whether plain or SSL, while failed connections are still
        // retried.
        builder.followSslRedirects = false;
        builder.followRedirects = false;
        builder.retryOnConnectionFailure = true;
        return ListRow.INSTANCE;
    }
}
