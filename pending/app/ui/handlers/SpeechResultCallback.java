package app.ui.handlers;

import android.content.Intent;

import app.binding.SearchScreenBinding;

import base.BaseBindingFragment;

import collections.CollectionUtils;

import com.bratetra.music.ui.fragments.LocalSearchFragment;

import java.util.ArrayList;

import runtime.NullChecks;

/**
 * Receives the speech recognizer result and places the first recognized phrase in the search box.
 */
public final class SpeechResultCallback implements androidx.activity.result.b_2 {
    public final LocalSearchFragment fragment;

    public SpeechResultCallback(LocalSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object o) {
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) o;
        int i = LocalSearchFragment.INITIAL_INDEX;
        BaseBindingFragment owner = fragment;
        NullChecks.checkParameterNotNull("this$0", owner);
        // -1 is RESULT_OK; cancelled or failed recognition leaves the field unchanged.
        if (result.A == -1) {
            ArrayList<String> it;
            Intent intent = result.B;
            String str = null;
            if (intent != null && (it = intent.getStringArrayListExtra("android.speech.extra.RESULTS")) != null) {
                // An empty result list gives null, so the text is left as it was.
                str = CollectionUtils.firstOrNull(it);
            }
            if (str != null) {
                String it2 = str;
                ((SearchScreenBinding) owner.getBinding()).searchEditText.setText(it2);
            }
        }
    }
}
