/*
 * Carries a fragment's single required playlistId navigation argument in a map. fromBundle and
 * toBundle convert between the map and a Bundle, and equality is by value. fromBundle throws when
 * the key is missing or its value is null. The map-based constructors accept anything, so toBundle
 * can produce bundles that fromBundle would reject.
 */
package navargs;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class PlaylistSongsFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public PlaylistSongsFragmentArgs() { }

    /**
     * Copies the entries, so later changes to the given map don't affect this instance.
     */
    public PlaylistSongsFragmentArgs(HashMap arguments) {
        this.arguments.putAll(arguments);
    }

    public static PlaylistSongsFragmentArgs fromBundle(Bundle bundle) {
        PlaylistSongsFragmentArgs result = new PlaylistSongsFragmentArgs();
        // Set before reading, so parceled values are unmarshalled with this app's classes.
        bundle.setClassLoader(PlaylistSongsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("playlistId")) {
            String playlistId;
            playlistId = bundle.getString("playlistId");
            if (playlistId == null) {
                throw new IllegalArgumentException("Argument \"playlistId\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("playlistId", playlistId);
        } else {
            throw new IllegalArgumentException("Required argument \"playlistId\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    public String getPlaylistId() {
        return (String) arguments.get("playlistId");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle result = new Bundle();
        // A missing key yields an empty bundle, which fromBundle then rejects. A stored null is
        // written as null and is also rejected on the way back.
        if (arguments.containsKey("playlistId")) {
            String playlistId = (String) arguments.get("playlistId");
            result.putString("playlistId", playlistId);
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PlaylistSongsFragmentArgs that = (PlaylistSongsFragmentArgs) object;
        // Checking presence first keeps a missing key distinct from a stored null, since both read
        // as null through getPlaylistId.
        if (arguments.containsKey("playlistId") != that.arguments.containsKey("playlistId")) {
            return false;
        }
        if (getPlaylistId() != null ? !getPlaylistId().equals(that.getPlaylistId()) : that.getPlaylistId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash uses only playlistId, consistent with equals. A missing or null playlistId, for
        // example, gives 31*1+0 = 31.
        result = 31 * result + (getPlaylistId() != null ? getPlaylistId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PlaylistSongsFragmentArgs{"
            + "playlistId=" + getPlaylistId()
            + "}";
    }
}
