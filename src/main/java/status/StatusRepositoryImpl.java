/*
 * Serves a fixed Status built from the values given at construction. getStatus returns a new
 * Status from those fields without suspending, and isFinished is always false. fetchItems throws
 * UnsupportedOperationException on every call.
 */
package status;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.MediaItem;

public final class StatusRepositoryImpl implements StatusRepository {
  public final String title;
  public final List<MediaItem> items;
  public final int index;
  public final long position;

  public StatusRepositoryImpl(String title, ArrayList items, int index, int defaultMask) {
    // Mask value 1 replaces title with null and mask value 4 replaces index with 0, e.g. mask 5
    // yields (null, items, 0, 0L); position is 0L whatever the mask.
    this((defaultMask & 1) != 0 ? null : title, items, (defaultMask & 4) != 0 ? 0 : index, 0L);
  }

  public StatusRepositoryImpl(String title, ArrayList items, int index, long position) {
    this.title = title;
    this.items = items;
    this.index = index;
    this.position = position;
  }

  @Override
  public boolean isFinished() {
    return false;
  }

  @Override
  public Object getStatus(Continuation<? super StatusRepository.Status> continuation) {
    // Each call builds a new Status that shares this object's items list reference.
    return new StatusRepository.Status(this.title, this.items, this.index, this.position);
  }

  @Override
  public Object fetchItems(Continuation<? super List<MediaItem>> continuation) {
    throw new UnsupportedOperationException();
  }
}
