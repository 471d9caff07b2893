/*
 * Closes the interstitial cycle. InterstitialLoadCallback stores each loaded ad in
 * InterstitialAdManager and attaches a new instance of this class. When that ad is dismissed or
 * fails to show, this class requests the next one the same way. Exceptions thrown while starting a
 * load are recorded with CrashReporter instead of being propagated.
 */
package ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.content.Context;

import crash.CrashReporter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Content callback for a shown interstitial. Both the dismissal and the failure to show request the next ad with the same
 * context and unit id.
 */
public final class AdFragment extends FullScreenContentCallback {
	public final Context appContext;
	public final String adUnitId;

	@Override
	public final void onAdDismissedFullScreenContent() {
		Context context = this.appContext;
		// If either field was constructed as null, these checks throw before any load starts.
		Intrinsics.checkNotNullParameter(context, "context");
		String str = this.adUnitId;
		Intrinsics.checkNotNullParameter(str, "adUnitId");
		try {
			AdRequest.Builder builder = new AdRequest.Builder();
			InterstitialAd.load(context, str, new AdRequest(builder), new InterstitialLoadCallback(context, str));
		} catch (Exception e) {
			CrashReporter.getInstance().record(e);
		}
	}

	@Override
	public final void onAdFailedToShowFullScreenContent(AdError failure) {
		Context context = this.appContext;
		Intrinsics.checkNotNullParameter(context, "context");
		String str = this.adUnitId;
		Intrinsics.checkNotNullParameter(str, "adUnitId");
		try {
			AdRequest.Builder builder = new AdRequest.Builder();
			InterstitialAd.load(context, str, new AdRequest(builder), new InterstitialLoadCallback(context, str));
		} catch (Exception e) {
			CrashReporter.getInstance().record(e);
		}
	}

	@Override
	public final void onAdShowedFullScreenContent() {
	}

	public AdFragment(Context context, String str) {
		this.appContext = context;
		this.adUnitId = str;
	}
}
