package app.items;

import com.bratetra.innertube.models.Thumbnail;

import java.util.List;

/** The header of an artist's online page: the name and the artist's pictures. */
public final class DividerItem {
    public final String name;
    public final List<Thumbnail> thumbnails;

    /**
     * Both values are stored as given; neither is checked for null nor copied.
     */
    public DividerItem(String name, List<Thumbnail> thumbnails) {
        this.name = name;
        this.thumbnails = thumbnails;
    }
}
