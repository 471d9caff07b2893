/*
 * Top-level HttpClient setup that wires this package's other blocks together. It sets up JSON
 * content negotiation, compressed responses, a proxy taken from the settings only when one is set,
 * and a default base URL.
 */
package app.youtube.ktor;

import io.ktor.client.HttpClientConfig;

import io.ktor.client.plugins.compression.ContentEncoding;

import kotlin.Unit;

import io.ktor.client.plugins.DefaultRequest;

import kotlin.jvm.functions.Function1;

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class YoutubeHttpClientConfig extends Lambda implements Function1 {
    /**
     * Shared by the engineOption check and the EngineConfigurator it creates.
     */
    public final YouTubeSettings settings;

    @Override
    public final Object invoke(Object obj) {
        HttpClientConfig httpClient = (HttpClientConfig) obj;
        Intrinsics.checkNotNullParameter(httpClient, "$this$HttpClient");
        // Responses with an unsuccessful status raise exceptions instead of being returned
        // normally.
        httpClient.setExpectSuccess(true);
        httpClient.install(ContentNegotiation.Plugin, YoutubeJsonConfig.INSTANCE);
        httpClient.install(ContentEncoding.Companion, YoutubeClientQualityConfig.INSTANCE);
        YouTubeSettings youTubeSettings = this.settings;
        // Without an engine option the engine keeps its own proxy defaults, and no
        // EngineConfigurator is made.
        if (youTubeSettings.engineOption != null) {
            EngineConfigurator engineConfigurator = new EngineConfigurator(youTubeSettings);
            httpClient.engine(engineConfigurator);
        }
        YoutubeDefaultRequestConfig youtubeDefaultRequestConfig = YoutubeDefaultRequestConfig.INSTANCE;
        httpClient.install(DefaultRequest.Plugin, youtubeDefaultRequestConfig);
        return Unit.INSTANCE;
    }

    public YoutubeHttpClientConfig(YouTubeSettings settings) {
        super(1);
        this.settings = settings;
    }
}
