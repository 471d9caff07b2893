/*
 * Receives the result of a speech recognition activity and writes the first recognized phrase into
 * the local search screen's text field.
 */
package app.ui.handlers;

import android.content.Intent;

import app.binding.SearchScreenBinding;

import app.ui2.BindingFragment;

import kotlin.collections.CollectionsKt;

import com.bratetra.music.ui.fragments.LocalSearchFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SpeechResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final LocalSearchFragment fragment;

    public SpeechResultCallback(LocalSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object o) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
        int i = LocalSearchFragment.INITIAL_INDEX;
        BindingFragment owner = fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // -1 is Activity.RESULT_OK, so a cancelled or failed recognition leaves the field
        // unchanged.
        if (result.getResultCode() == -1) {
            ArrayList<String> it;
            Intent intent = result.getData();
            String str = null;
            // Missing intent data, a missing results list or an empty list each leave str null,
            // and setText is skipped. With results ["play jazz", "play jas"], only "play jazz" is
            // used.
            if (intent != null && (it = intent.getStringArrayListExtra("android.speech.extra.RESULTS")) != null) {
                str = (String) CollectionsKt.firstOrNull(it);
            }
            if (str != null) {
                String it2 = str;
                ((SearchScreenBinding) owner.getBinding()).searchEditText.setText(it2);
            }
        }
    }
}
