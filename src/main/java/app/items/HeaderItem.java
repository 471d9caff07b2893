package app.items;

import com.bratetra.innertube.models.NavigationEndpoint;

/** The header of a section of an online page; the endpoint, when present, opens the whole section. */
public final class HeaderItem {
    public final String title;
    public final String subtitle;
    public final NavigationEndpoint endpoint;

    /**
     * Fields are stored as given; subtitle and endpoint are not checked for null.
     */
    public HeaderItem(String title, String subtitle, NavigationEndpoint endpoint) {
        this.title = title;
        this.subtitle = subtitle;
        this.endpoint = endpoint;
    }
}
