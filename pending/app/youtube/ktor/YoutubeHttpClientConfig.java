package app.youtube.ktor;

import client.ChainedBlock;

import client.ClientConfig;

import compression.Compression;

import core.ListRow;

import defaults.DefaultsConfigurer;

import defaults.RequestDefaults;

import functions.UnaryFunction;

import negotiation.Negotiation;

import runtime.Checks;

import runtime.LambdaBase;

/**
 * Builds the HTTP client setup: content negotiation, compression, an optional engine option and
 * the default base URL.
 */
public final class YoutubeHttpClientConfig extends LambdaBase implements UnaryFunction {
    public final YouTubeSettings settings;

    @Override
    public final Object invoke(Object obj) {
        ClientConfig httpClient = (ClientConfig) obj;
        Checks.checkNotNull("$this$HttpClient", httpClient);
        // With expectSuccess on, non-2xx responses throw instead of returning, so callers must
        // catch failures rather than test status codes.
        httpClient.expectSuccess = true;
        httpClient.install(Negotiation.PLUGIN, SongsViewModel.INSTANCE);
        httpClient.install(Compression.PLUGIN, YoutubeClientQualityConfig.INSTANCE);
        YouTubeSettings youTubeSettings = this.settings;
        // Without an engine option the engine block stays as it was, so the platform defaults
        // apply.
        if (youTubeSettings.engineOption != null) {
            EngineConfigurator engineConfigurator = new EngineConfigurator(youTubeSettings);
            LambdaBase previous = httpClient.engineConfig;
            // Chaining keeps any engine setup that was already registered and runs this one after
            // it rather than replacing it.
            httpClient.engineConfig = new ChainedBlock((UnaryFunction) previous, engineConfigurator);
        }
        YoutubeDefaultRequestConfig youtubeDefaultRequestConfig = YoutubeDefaultRequestConfig.INSTANCE;
        httpClient.install(RequestDefaults.PLUGIN, new DefaultsConfigurer(youtubeDefaultRequestConfig));
        return ListRow.INSTANCE;
    }

    public YoutubeHttpClientConfig(YouTubeSettings settings) {
        super(1);
        this.settings = settings;
    }
}
