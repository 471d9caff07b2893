package items;

/** The description text under an online page. */
public final class FooterItem {
    /**
     * Final, so the text is fixed once the item is built.
     */
    public final String text;

    public FooterItem(String text) {
        this.text = text;
    }
}
