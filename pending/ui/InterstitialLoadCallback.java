package ui;

import ads.LoadFailure;

import android.content.Context;

import interstitial.InterstitialAdHandle;
import interstitial.LoadCallbackBase;

public final class InterstitialLoadCallback extends LoadCallbackBase {
	public final Context context;
	public final String adUnitId;

	@Override
	public final void onLoadFailed(LoadFailure failure) {
		// On failure the stored ad is cleared and a load is retried at once with the same unit id,
		// with no limit on retries.
		InterstitialAdManager.interstitialAd = null;
		InterstitialAdManager.load(this.context, this.adUnitId);
	}

	@Override
	public final void onLoaded(Object obj) {
		InterstitialAdHandle ad = (InterstitialAdHandle) obj;
		InterstitialAdManager.interstitialAd = ad;
		// Attaching AdFragment means the next ad is requested through its callbacks once this one
		// finishes.
		ad.setContentCallback(new AdFragment(this.context, this.adUnitId));
	}

	public InterstitialLoadCallback(Context context, String str) {
		this.context = context;
		this.adUnitId = str;
	}
}
