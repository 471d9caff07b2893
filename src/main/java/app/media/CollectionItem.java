package app.media;

/** A mood, genre or navigation entry of an online page: a title, a colour (ARGB, or null) and an icon name. */
public final class CollectionItem {
    public final String title;
    /**
     * The type is boxed so that a missing colour stays null rather than reading as 0.
     */
    public final Long color;
    public final String icon;

    public CollectionItem(String title, Long color, String icon) {
        this.title = title;
        this.color = color;
        this.icon = icon;
    }
}
