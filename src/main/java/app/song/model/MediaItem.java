package app.song.model;

/**
 * A row of a library list: songs, artists, albums, playlists and their headers. The type is the
 * row's stable key for diffing and selection.
 */
public abstract class MediaItem {
    /**
     * Must stay the same for a row across updates.
     */
    public abstract String getType();

    /** The row's selection key: its stable type. */
    public String getKey() {
        // Subclasses that override only getType get their key from it.
        return getType();
    }
}
