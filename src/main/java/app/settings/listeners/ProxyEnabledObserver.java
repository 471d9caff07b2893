/*
 * Observes a Boolean value and copies it onto the enabled state of the fragment's proxy type and
 * proxy URL preferences. Both settings are therefore editable only while the value is true.
 */
package app.settings.listeners;

import androidx.lifecycle.Observer;
import androidx.preference.Preference;

import internal.IntrinsicsUtils;

import com.bratetra.music.ui.fragments.settings.ContentSettingsFragment;

public final class ProxyEnabledObserver implements Observer {

  public final ContentSettingsFragment fragment;

  @Override
  public final void onChanged(Object obj) {
    Boolean bool = (Boolean) obj;
    int i = ContentSettingsFragment.COMPANION_ID;
    ContentSettingsFragment contentSettingsFragment = fragment;
    IntrinsicsUtils.checkNotNullParameter("this$0", contentSettingsFragment);
    Preference preference = contentSettingsFragment.proxyTypePreference;
    // Both preferences must be assigned before the first change arrives. If either is null, an
    // uninitialized-property error is thrown, and proxyTypePreference is checked and updated
    // before proxyUrlPreference is examined.
    if (preference != null) {
      // A null value fails this check here instead of at the unboxing below.
      IntrinsicsUtils.checkNotNullExpressionValue("it", bool);
      preference.setEnabled(bool.booleanValue());
      preference = contentSettingsFragment.proxyUrlPreference;
      if (preference != null) {
        preference.setEnabled(bool.booleanValue());
        return;
      } else {
        IntrinsicsUtils.throwUninitializedPropertyAccess("proxyUrlPreference");
        throw null;
      }
    } else {
      IntrinsicsUtils.throwUninitializedPropertyAccess("proxyTypePreference");
      throw null;
    }
  }

  public ProxyEnabledObserver(ContentSettingsFragment contentSettingsFragment) {
    this.fragment = contentSettingsFragment;
  }
}
