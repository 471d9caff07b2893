/*
 * Reads and holds the navigation arguments for the suggestion screen, where "query" is optional.
 * After fromBundle the map always holds the "query" key, possibly mapped to null, and equals,
 * hashCode and toString read it through getQuery.
 */
package youtube;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class YouTubeSuggestionFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static YouTubeSuggestionFragmentArgs fromBundle(Bundle bundle) {
    YouTubeSuggestionFragmentArgs __result = new YouTubeSuggestionFragmentArgs();
    // Keeps the bundle's unmarshalling on this class's class loader, as for the other argument
    // classes.
    bundle.setClassLoader(YouTubeSuggestionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("query")) {
      String query;
      query = bundle.getString("query");
      __result.arguments.put("query", query);
    } else {
      // A missing query is stored as an explicit null, so the key's presence matches any other
      // instance built by fromBundle.
      __result.arguments.put("query", null);
    }
    return __result;
  }

  public String getQuery() {
    return (String) arguments.get("query");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    YouTubeSuggestionFragmentArgs that = (YouTubeSuggestionFragmentArgs) object;
    // An instance made with new has no key and is not equal to one from fromBundle, even though
    // both report a null query.
    if (arguments.containsKey("query") != that.arguments.containsKey("query")) {
      return false;
    }
    if (getQuery() != null ? !getQuery().equals(that.getQuery()) : that.getQuery() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null query gives 31; "abc" gives 31 plus "abc".hashCode().
    result = 31 * result + (getQuery() != null ? getQuery().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "YouTubeSuggestionFragmentArgs{"
        + "query=" + getQuery()
        + "}";
  }
}
