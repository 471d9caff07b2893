package app.song.model;

/** A library row that is a song: the rows a selection of songs is made of. */
public abstract class SongItem extends MediaItem {
}
