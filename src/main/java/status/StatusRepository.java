/*
 * Declares a suspend-style repository whose getStatus and fetchItems take a Kotlin Continuation
 * and return Object, along with isFinished and a value type Status. Status holds a nullable title,
 * a required list of media items, an int index and a long position. Its equals and hashCode both
 * use all four fields. So two Status values built from equal lists and equal numbers compare equal
 * and hash alike.
 */
package status;

import kotlin.coroutines.Continuation;

import java.util.List;

import com.google.android.exoplayer2.MediaItem;

import runtime.IntrinsicsUtils;

public interface StatusRepository {
  boolean isFinished();

  Object getStatus(Continuation<? super Status> continuation);

  Object fetchItems(Continuation<? super List<MediaItem>> continuation);

  public static final class Status {
    public final String title;
    public final List<MediaItem> items;
    public final int index;
    public final long position;

    @Override
    public final int hashCode() {
      String title = this.title;
      int hashCode = (title == null ? 0 : title.hashCode()) * 31;
      // Fields are folded in declaration order with multiplier 31, and a null title counts as 0.
      // The long position is reduced to an int by XOR-ing its high and low 32-bit halves, e.g.
      // position 0x100000002 becomes 1 ^ 2 = 3.
      return ((int) (this.position ^ (this.position >>> 32))) + (((hashCode + this.items.hashCode()) * 31 + this.index) * 31);
    }

    /**
     * Shorthand for a Status whose position is 0L.
     */
    public Status(String title, List items, int index) {
      this(title, items, index, 0L);
    }

    public Status(String title, List<MediaItem> items, int index, long position) {
      // items is the only argument checked for null; title may be null, and equals treats two null
      // titles as equal.
      IntrinsicsUtils.requireNonNullParam("items", items);
      this.title = title;
      this.items = items;
      this.index = index;
      this.position = position;
    }

    @Override
    public final boolean equals(Object other) {
      if (this == other)
         return true;
      if (!(other instanceof Status))
         return false;
      Status status = (Status) other;
      if (!IntrinsicsUtils.areEqual(this.title, status.title))
         return false;
      if (!IntrinsicsUtils.areEqual(this.items, status.items))
         return false;
      if (this.index != status.index)
         return false;
      if (this.position != status.position)
         return false;
      return true;
    }

    @Override
    public final String toString() {
      return "Status(title=" + this.title + ", items=" + this.items + ", index=" + this.index + ", position=" + this.position + ")";
    }
  }
}
