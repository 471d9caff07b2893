/*
 * Maps an Integer index to the matching entry of StorageSettingsFragment.SIZE_LABELS; a null input
 * fails the not-null check, and an index outside the list throws.
 */
package app.settings.listeners;

import internal.IntrinsicsUtils;

import com.bratetra.music.ui.fragments.settings.StorageSettingsFragment;

import java.util.List;
import java.util.function.Function;

public final class StorageLabelFunction implements Function {

  @Override
  public final Object apply(Object obj) {
    List<String> list = StorageSettingsFragment.SIZE_LABELS;
    IntrinsicsUtils.checkNotNullExpressionValue("it", (Integer) obj);
    return (String) StorageSettingsFragment.SIZE_LABELS.get(((Number) obj).intValue());
  }
}
