/*
 * Extends ListItem with what a playable entry must supply for display and navigation: title,
 * subtitle, thumbnails, URL, menu and navigation endpoint.
 */
package app.model;

import com.bratetra.innertube.models.NavigationEndpoint;
import com.bratetra.innertube.models.Thumbnail;

import java.util.List;

public abstract class MediaItem extends ListItem {
	
	public abstract TextFieldBindingBase getMenu();
	
	public abstract NavigationEndpoint getNavigationEndpoint();
	
	public abstract String getUrl();
	
	public abstract String getSubtitle();
	
	public abstract List<Thumbnail> getThumbnails();
	
	public abstract String getTitle();
	
}
