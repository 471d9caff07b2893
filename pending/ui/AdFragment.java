package ui;

import ads.AdFailure;
import ads.AdRequestSpec;

import android.content.Context;

import androidx.fragment.app.z_2;

import crash.CrashReporter;

import interstitial.InterstitialAdHandle;

import runtime.NullChecks;

/**
 * Content callback for a shown interstitial. Both g0 and i0 request the next ad with the same
 * context and unit id.
 */
public final class AdFragment extends z_2 {
	public final Context appContext;
	public final String adUnitId;

	@Override
	public final void g0() {
		Context context = this.appContext;
		NullChecks.checkParameter("context", context);
		String str = this.adUnitId;
		NullChecks.checkParameter("adUnitId", str);
		// Exceptions thrown by the load call are recorded and not passed to the caller.
		try {
			AdRequestSpec.Builder builder = new AdRequestSpec.Builder();
			InterstitialAdHandle.load(context, str, new AdRequestSpec(builder), new InterstitialLoadCallback(context, str));
		} catch (Exception e) {
			CrashReporter.getInstance().record(e);
		}
	}

	@Override
	public final void i0(AdFailure failure) {
		Context context = this.appContext;
		NullChecks.checkParameter("context", context);
		String str = this.adUnitId;
		NullChecks.checkParameter("adUnitId", str);
		try {
			AdRequestSpec.Builder builder = new AdRequestSpec.Builder();
			InterstitialAdHandle.load(context, str, new AdRequestSpec(builder), new InterstitialLoadCallback(context, str));
		} catch (Exception e) {
			CrashReporter.getInstance().record(e);
		}
	}

	@Override
	public final void k0() {
	}

	public AdFragment(Context context, String str) {
		this.appContext = context;
		this.adUnitId = str;
	}
}
