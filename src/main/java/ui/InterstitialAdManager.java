/*
 * Process-wide holder for one interstitial ad and the time an ad was last shown. load starts a
 * request whose callback fills interstitialAd. show either displays the stored ad or, when none is
 * ready or the interval has not passed, starts a load.
 */
package ui;

import com.google.android.gms.ads.AdRequest;

import android.app.Activity;
import android.content.Context;

import crash.CrashReporter;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdManager {
	public static InterstitialAd interstitialAd;
	/**
	 * Despite its name, this is set when an ad is shown; 0 means no ad has been shown yet.
	 */
	public static long lastLoadTime;

	public static final void load(Context context, String adUnitId) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
		try {
			AdRequest.Builder builder = new AdRequest.Builder();
			InterstitialAd.load(context, adUnitId, new AdRequest(builder), new InterstitialLoadCallback(context, adUnitId));
		} catch (Exception e) {
			CrashReporter.getInstance().record(e);
		}
	}

	// Shows the loaded ad at most once every five minutes; otherwise starts loading a new one.
	public static final void show(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "context");
		// An ad shown at time t blocks the next one until the gap exceeds 300000 ms. A call at t +
		// 200000 loads instead, while a call at t + 300001 shows. When lastLoadTime is 0, the
		// interval check is skipped.
		if (interstitialAd == null || (lastLoadTime != 0 && System.currentTimeMillis() - lastLoadTime <= 300000)) {
			load(activity, "ca-app-pub-0000000000000000/0000000000");
			return;
		}
		InterstitialAd ad = interstitialAd;
		if (ad != null) {
			ad.show(activity);
		}
		lastLoadTime = System.currentTimeMillis();
	}
}
