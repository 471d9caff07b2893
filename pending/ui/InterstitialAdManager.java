package ui;

import ads.AdRequestSpec;

import android.app.Activity;
import android.content.Context;

import crash.CrashReporter;

import interstitial.InterstitialAdHandle;

import runtime.NullChecks;

public final class InterstitialAdManager {
	public static InterstitialAdHandle interstitialAd;
	/**
	 * A value of 0 means no ad has been shown yet, and the interval check is then skipped.
	 */
	public static long lastLoadTime;

	public static final void load(Context context, String adUnitId) {
		NullChecks.checkParameter("context", context);
		NullChecks.checkParameter("adUnitId", adUnitId);
		try {
			AdRequestSpec.Builder builder = new AdRequestSpec.Builder();
			InterstitialAdHandle.load(context, adUnitId, new AdRequestSpec(builder), new InterstitialLoadCallback(context, adUnitId));
		} catch (Exception e) {
			CrashReporter.getInstance().record(e);
		}
	}

	// Shows the loaded ad at most once every five minutes; otherwise starts loading a new one.
	public static final void show(Activity activity) {
		NullChecks.checkParameter("context", activity);
		// Example: an ad shown at 1,000,000 ms and a call at 1,200,000 ms gives 200,000 ≤ 300,000,
		// so a load is started instead of a show.
		if (interstitialAd == null || (lastLoadTime != 0 && System.currentTimeMillis() - lastLoadTime <= 300000)) {
			// This path always loads with the fixed unit id here, not one passed by the caller.
			load(activity, "ca-app-pub-0000000000000000/0000000000");
			return;
		}
		InterstitialAdHandle ad = interstitialAd;
		if (ad != null) {
			ad.show(activity);
		}
		lastLoadTime = System.currentTimeMillis();
	}
}
