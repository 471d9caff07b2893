// Stand-in for the Mobile Ads SDK's public InterstitialAd, a plain one: no ad service is reached and
// every load ends in "no fill", delivered on the main thread after a network-like delay. Tests may
// set fillNextLoadForTest to have the next load deliver an ad whose show() reports it as shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    static final long RESPONSE_DELAY_MS = 1000;

    /** Test-only: the next load delivers an ad instead of "no fill". */
    public static boolean fillNextLoadForTest;
    /** Loads requested and ads shown so far (read by tests). */
    public static int loadsRequested;
    public static int adsShown;

    private final String adUnitId;
    private FullScreenContentCallback callback;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        if (context == null || adUnitId == null || request == null || callback == null) {
            throw new IllegalArgumentException("context, adUnitId, request and callback must not be null");
        }
        loadsRequested++;
        boolean fill = fillNextLoadForTest;
        fillNextLoadForTest = false;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (fill) {
                callback.onAdLoaded(new InterstitialAd(adUnitId));
            } else {
                callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
            }
        }, RESPONSE_DELAY_MS);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Only reports the ad as shown; no dismissal follows, whereas the SDK calls
     * onAdDismissedFullScreenContent once the ad closes.
     */
    public void show(Activity activity) {
        adsShown++;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }
}
