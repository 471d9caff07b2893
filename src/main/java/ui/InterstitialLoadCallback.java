/*
 * Load callback that publishes its result into InterstitialAdManager.interstitialAd.
 */
package ui;

import com.google.android.gms.ads.LoadAdError;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
	public final Context context;
	public final String adUnitId;

	@Override
	public final void onAdFailedToLoad(LoadAdError failure) {
		// It clears the stored ad and immediately asks for another with the same context and unit
		// id, doing so again after each failed load.
		InterstitialAdManager.interstitialAd = null;
		InterstitialAdManager.load(this.context, this.adUnitId);
	}

	@Override
	public final void onAdLoaded(InterstitialAd ad) {
		InterstitialAdManager.interstitialAd = ad;
		// Attaching AdFragment makes a dismissal, or a failure to show, start the next load.
		ad.setFullScreenContentCallback(new AdFragment(this.context, this.adUnitId));
	}

	public InterstitialLoadCallback(Context context, String str) {
		this.context = context;
		this.adUnitId = str;
	}
}
