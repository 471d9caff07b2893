/*
 * Default-request block that sets the base URL every relative request path is resolved against.
 */
package app.youtube.ktor;

import com.bratetra.innertube.YouTube;

import io.ktor.http.URLParserKt;

import kotlin.Unit;

import io.ktor.client.plugins.DefaultRequest;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class YoutubeDefaultRequestConfig extends Lambda implements Function1 {
    public static final YoutubeDefaultRequestConfig INSTANCE = new YoutubeDefaultRequestConfig();

    @Override
    public final Object invoke(Object obj) {
        DefaultRequest.DefaultRequestBuilder defaultRequest = (DefaultRequest.DefaultRequestBuilder) obj;
        Intrinsics.checkNotNullParameter(defaultRequest, "$this$defaultRequest");
        // A system property named by YouTube.BASE_URL_PROPERTY overrides the built-in endpoint.
        // The property is read each time this block runs, so a change takes effect for the next
        // client built.
        URLParserKt.takeFrom(defaultRequest.getUrl(), System.getProperty(YouTube.BASE_URL_PROPERTY, "https://music.youtube.com/youtubei/v1/"));
        return Unit.INSTANCE;
    }

    public YoutubeDefaultRequestConfig() {
        super(1);
    }
}
