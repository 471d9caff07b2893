/*
 * Represents a list header made of a single title, with the type tag text_header. Equality and
 * hashing depend only on the title.
 */
package app.song.model;

public final class TextHeader extends MediaItem {
	public final String title;
	public final String type;

	public TextHeader(String title) {
		this.title = title;
		this.type = "text_header";
	}

	@Override
	public final String toString() {
		return "TextHeader(title=" + this.title + ')';
	}

	@Override
	public final String getType() {
		return this.type;
	}

	@Override
	public final boolean equals(@androidx.annotation.Nullable Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TextHeader)) {
			return false;
		}
		// areEqual treats two null titles as equal.
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, ((TextHeader) other).title)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// This dereferences title, so hashing requires a non-null title even though equals accepts
		// null.
		return this.title.hashCode();
	}
}
