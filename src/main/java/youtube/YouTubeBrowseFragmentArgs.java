/*
 * Reads and holds the navigation arguments for the browse screen, where a single required non-null
 * "endpoint" is stored in the arguments map. fromBundle is the only path shown that fills the map,
 * and equals, hashCode and toString all read that endpoint through getEndpoint.
 */
package youtube;

import android.os.Bundle;
import android.os.Parcelable;

import com.bratetra.innertube.models.BrowseEndpoint;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class YouTubeBrowseFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static YouTubeBrowseFragmentArgs fromBundle(Bundle bundle) {
    YouTubeBrowseFragmentArgs __result = new YouTubeBrowseFragmentArgs();
    // Lets the bundle unmarshal BrowseEndpoint with the app's class loader; without it a parcelled
    // endpoint class might not be found.
    bundle.setClassLoader(YouTubeBrowseFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("endpoint")) {
      // Both checks depend only on the endpoint class, so the result is the same on every call.
      if (Parcelable.class.isAssignableFrom(BrowseEndpoint.class) || Serializable.class.isAssignableFrom(BrowseEndpoint.class)) {
        BrowseEndpoint endpoint = (BrowseEndpoint) bundle.get("endpoint");
        if (endpoint == null) {
          throw new IllegalArgumentException("Argument \"endpoint\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("endpoint", endpoint);
      } else {
        throw new UnsupportedOperationException(BrowseEndpoint.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A bundle without "endpoint" fails outright, as does an "endpoint" mapped to null.
      throw new IllegalArgumentException("Required argument \"endpoint\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public BrowseEndpoint getEndpoint() {
    // Returns null when the map is empty, as it is for an instance made with new rather than
    // fromBundle.
    return (BrowseEndpoint) arguments.get("endpoint");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    YouTubeBrowseFragmentArgs that = (YouTubeBrowseFragmentArgs) object;
    // Key presence is compared first, so an empty map and a map holding null as "endpoint" are not
    // equal.
    if (arguments.containsKey("endpoint") != that.arguments.containsKey("endpoint")) {
      return false;
    }
    if (getEndpoint() != null ? !getEndpoint().equals(that.getEndpoint()) : that.getEndpoint() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1, so a null endpoint hashes to 31 and any other to 31 plus the endpoint's hash,
    // consistent with equals comparing endpoints.
    result = 31 * result + (getEndpoint() != null ? getEndpoint().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "YouTubeBrowseFragmentArgs{"
        + "endpoint=" + getEndpoint()
        + "}";
  }
}
