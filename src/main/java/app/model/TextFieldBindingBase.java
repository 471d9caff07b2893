package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The menu of an online item (its actions), as MediaItem.getMenu returns it. */
public class TextFieldBindingBase implements Parcelable {

	public static final Parcelable.Creator<TextFieldBindingBase> CREATOR = new Parcelable.Creator<TextFieldBindingBase>() {
		@Override
		public TextFieldBindingBase createFromParcel(Parcel parcel) {
			// Nothing is written, so a fresh instance is all there is to read back.
			return new TextFieldBindingBase();
		}

		@Override
		public TextFieldBindingBase[] newArray(int size) {
			return new TextFieldBindingBase[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	// The menu holds no state of its own, so nothing is written and any two are equal.
	@Override
	public void writeToParcel(Parcel out, int flags) {
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof TextFieldBindingBase;
	}

	@Override
	public int hashCode() {
		// The hash is a constant, to stay in step with equals treating every instance as equal.
		return 0;
	}
}
