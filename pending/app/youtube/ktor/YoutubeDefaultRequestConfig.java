package app.youtube.ktor;

import com.google.android.gms.internal.ads.qr0;

import core.ListRow;

import defaults.RequestDefaults;

import functions.UnaryFunction;

import runtime.Checks;

import runtime.LambdaBase;

/**
 * Sets the base URL for every request this client makes.
 */
public final class YoutubeDefaultRequestConfig extends LambdaBase implements UnaryFunction {
    public static final YoutubeDefaultRequestConfig INSTANCE = new YoutubeDefaultRequestConfig();

    @Override
    public final Object invoke(Object obj) {
        RequestDefaults.Builder defaultRequest = (RequestDefaults.Builder) obj;
        Checks.checkNotNull("$this$defaultRequest", defaultRequest);
        // Relative request paths resolve against this base, so the trailing slash must stay or the
        // last segment would be replaced.
        qr0.t(defaultRequest.url, "https://music.youtube.com/youtubei/v1/");
        return ListRow.INSTANCE;
    }

    public YoutubeDefaultRequestConfig() {
        super(1);
    }
}
