/*
 * Engine setup block for the HTTP client. It copies the proxy from the settings onto the OkHttp
 * engine configuration.
 */
package app.youtube.ktor;

import kotlin.Unit;

import io.ktor.client.engine.HttpClientEngineConfig;

import io.ktor.client.engine.okhttp.OkHttpConfig;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class EngineConfigurator extends Lambda implements Function1 {
    public final YouTubeSettings settings;

    @Override
    public final Object invoke(Object obj) {
        HttpClientEngineConfig engine = (OkHttpConfig) obj;
        Intrinsics.checkNotNullParameter(engine, "$this$engine");
        // engineOption is read when this block runs, not when it is built. YoutubeHttpClientConfig
        // installs this block only when that value is non-null.
        engine.setProxy(settings.engineOption);
        return Unit.INSTANCE;
    }

    public EngineConfigurator(YouTubeSettings settings) {
        super(1);
        this.settings = settings;
    }
}
