/*
 * Carries a fragment's single required artistId navigation argument in a map, with value equality
 * over that argument. fromBundle rejects a bundle that lacks the key or holds null under it, so
 * instances built that way always hold a non-null artistId. The map-based constructors perform no
 * such check.
 */
package navargs;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class ArtistSongsFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public ArtistSongsFragmentArgs() { }

    /**
     * Copies the entries, so later changes to the given map don't show up here.
     */
    public ArtistSongsFragmentArgs(HashMap arguments) {
        this.arguments.putAll(arguments);
    }

    public static ArtistSongsFragmentArgs fromBundle(Bundle bundle) {
        ArtistSongsFragmentArgs result = new ArtistSongsFragmentArgs();
        // Set before any read, so parceled values in the bundle are unmarshalled with this app's
        // classes.
        bundle.setClassLoader(ArtistSongsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("artistId")) {
            String artistId;
            artistId = bundle.getString("artistId");
            if (artistId == null) {
                throw new IllegalArgumentException("Argument \"artistId\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("artistId", artistId);
        } else {
            throw new IllegalArgumentException("Required argument \"artistId\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    public String getArtistId() {
        return (String) arguments.get("artistId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ArtistSongsFragmentArgs that = (ArtistSongsFragmentArgs) object;
        // Presence is compared separately because a missing key and a stored null both read as
        // null through getArtistId.
        if (arguments.containsKey("artistId") != that.arguments.containsKey("artistId")) {
            return false;
        }
        if (getArtistId() != null ? !getArtistId().equals(that.getArtistId()) : that.getArtistId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only artistId feeds the hash, matching equals. A missing or null artistId, for example,
        // gives 31*1+0 = 31.
        result = 31 * result + (getArtistId() != null ? getArtistId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ArtistSongsFragmentArgs{"
            + "artistId=" + getArtistId()
            + "}";
    }
}
