/*
 * Navigation action that opens the destination R.id.open_youTubeBrowseFragment with a
 * BrowseEndpoint argument. The endpoint is kept in a map under "endpoint". getArguments copies it
 * into a Bundle. Equality and hashing depend only on that endpoint, alongside the fixed action id.
 */
package navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.bratetra.innertube.models.BrowseEndpoint;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import yt.music.player.app.mp3.lyrics.app.R;

public final class OpenBrowseFragmentAction implements NavDirections {
	public final HashMap args;

	public OpenBrowseFragmentAction(BrowseEndpoint endpoint) {
		HashMap hashMap = new HashMap();
		this.args = hashMap;
		hashMap.put("endpoint", endpoint);
	}

	@Override
	public final Bundle getArguments() {
		Bundle bundle = new Bundle();
		HashMap hashMap = this.args;
		if (hashMap.containsKey("endpoint")) {
			BrowseEndpoint endpoint = (BrowseEndpoint) hashMap.get("endpoint");
			// The branch depends on the BrowseEndpoint class, not the instance, so every call
			// takes the same path. A Parcelable class, or a null endpoint, goes through
			// putParcelable. Otherwise the class must be Serializable, or an
			// UnsupportedOperationException is thrown.
			if (!Parcelable.class.isAssignableFrom(BrowseEndpoint.class) && endpoint != null) {
				if (Serializable.class.isAssignableFrom(BrowseEndpoint.class)) {
					bundle.putSerializable("endpoint", (Serializable) Serializable.class.cast(endpoint));
				} else {
					throw new UnsupportedOperationException(BrowseEndpoint.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				}
			} else {
				bundle.putParcelable("endpoint", (Parcelable) Parcelable.class.cast(endpoint));
			}
		}
		return bundle;
	}

	@Override
	public final int getActionId() {
		return R.id.open_youTubeBrowseFragment;
	}

	public final BrowseEndpoint getEndpoint() {
		return (BrowseEndpoint) this.args.get("endpoint");
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj != null && OpenBrowseFragmentAction.class == obj.getClass()) {
			OpenBrowseFragmentAction openYouTubeBrowseFragmentAction = (OpenBrowseFragmentAction) obj;
			// The constructor always puts the key, so for two instances of this class both flags
			// are true and the endpoint comparison decides.
			boolean containsKey1 = this.args.containsKey("endpoint");
			boolean containsKey2 = openYouTubeBrowseFragmentAction.args.containsKey("endpoint");
			if (containsKey1 != containsKey2) {
				return false;
			}
			// This is a null-safe comparison: two null endpoints count as equal.
			if (getEndpoint() == null ? openYouTubeBrowseFragmentAction.getEndpoint() == null : getEndpoint().equals(openYouTubeBrowseFragmentAction.getEndpoint())) {
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// The result is (endpoint hash + 31) * 31 plus the constant 2131362311. With a null
		// endpoint this is 961 + 2131362311 = 2131363272, which still fits in an int.
		int hashCode = (((getEndpoint() != null ? getEndpoint().hashCode() : 0) + 31) * 31) + 2131362311;
		return hashCode;
	}

	@Override
	public final String toString() {
		return "OpenYouTubeBrowseFragment(actionId=2131362311){endpoint=" + getEndpoint() + "}";
	}
}
