/*
 * Base type for parcelable list entries, whose only contract is an id.
 */
package app.model;

import android.os.Parcelable;

public abstract class ListItem implements Parcelable {
	
	public abstract String getId();
	
}
