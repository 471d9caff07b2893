package app.model;

/** An online list item whose thumbnail is a local, square picture. */
public interface LocalThumbnailItem {
}
