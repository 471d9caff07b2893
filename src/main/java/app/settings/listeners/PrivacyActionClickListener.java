/*
 * Dialog button handler that hands GlobalScope and a new PrivacyActionCoroutine, built from the
 * fragment and a null second argument, to u80.h together with the fixed arguments null, 0 and 3.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import internal.IntrinsicsUtils;

import com.google.android.gms.internal.ads.u80;
import com.bratetra.music.ui.fragments.settings.PrivacySettingsFragment;

import kotlinx.coroutines.GlobalScope;

public final class PrivacyActionClickListener implements DialogInterface.OnClickListener {

  public final PrivacySettingsFragment fragment;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    int i2 = PrivacySettingsFragment.COMPANION_ID;
    PrivacySettingsFragment privacySettingsFragment = fragment;
    IntrinsicsUtils.checkNotNullParameter("this$0", privacySettingsFragment);
    // GlobalScope is not bound to any lifecycle, so work placed in it is not cancelled when the
    // dialog or the fragment goes away.
    u80.h(
        GlobalScope.INSTANCE,
        null,
        0,
        new PrivacyActionCoroutine(
            privacySettingsFragment,
            null),
        3);
  }

  public PrivacyActionClickListener(PrivacySettingsFragment privacySettingsFragment) {
    this.fragment = privacySettingsFragment;
  }
}
