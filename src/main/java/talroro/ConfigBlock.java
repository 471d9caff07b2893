/*
 * Shared singleton block that, applied to an OkHttpClient.Builder, turns off redirect following,
 * including redirects between HTTP and HTTPS. It also turns on retrying after a connection
 * failure.
 */
package talroro;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

import runtime.IntrinsicsUtils;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ConfigBlock extends Lambda implements Function1 {
    public final static ConfigBlock INSTANCE = new ConfigBlock();

    public ConfigBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        OkHttpClient.Builder builder = (OkHttpClient.Builder) obj;
        // A null builder is rejected here, before any setting is changed.
        IntrinsicsUtils.requireNonNullParam("$this$null", builder);
        builder.followSslRedirects(false);
        builder.followRedirects(false);
        builder.retryOnConnectionFailure(true);
        return Unit.INSTANCE;
    }
}
