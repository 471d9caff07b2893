/*
 * One adapter object serves several callback interfaces. Each interface method casts the stored
 * target to the type it expects, and invoke also branches on kind. a copies the first recognized
 * speech string from an activity result into the suggestion fragment's search box. invoke forwards
 * player events, whenAvailable routes a deferred handler through a connector under that
 * connector's lock, and onSuccess hands a Boolean to the remote config manager. Pairing a method
 * with a target of the wrong type throws ClassCastException at the cast.
 */
package app.storage;

import android.content.Intent;

import app.binding.SearchListBinding;
import app.checks.IntrinsicsUtils;
import app.collections.CollectionUtils;
import app.connector.DeferredConnector;
import app.core2.MediaInfo;
import app.core2.PlayerCore;
import app.core2.PlayerEvents;
import app.deferred.Deferred;
import app.deferred.DeferredHandler;
import app.deferred.PendingDeferred;
import app.jobs.SuccessListener;
import app.listeners.ListenerSet;
import app.media.PlayerControl;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.bratetra.music.ui.fragments.youtube.YouTubeSuggestionFragment;

import java.util.ArrayList;

public final class CallbackAdapter implements ListenerSet.Event, Deferred, SuccessListener, androidx.activity.result.b_2 {
    /**
     * Selects the branch in invoke: 1 sends the player's current state to a listener, and any
     * other value releases a player control.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(Object o) {
        YouTubeSuggestionFragment fragment = (YouTubeSuggestionFragment)this.target;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2)o;
        int i = YouTubeSuggestionFragment.DEFAULT_FLAG;
        IntrinsicsUtils.checkNotNull("this$0", fragment);
        // -1 matches Activity.RESULT_OK, and any other result code leaves the search box
        // untouched.
        if (result.A == -1) {
            Intent intent = result.B;
            String result1 = null;
            if (intent != null) {
                // The speech recognizer's result list is read, and only its first entry is used; a
                // missing or empty list gives null, so nothing is set.
                ArrayList<String> texts = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
                result1 = texts != null ? CollectionUtils.firstOrNull(texts) : null;
            }
            if (result1 != null) {
                ((SearchListBinding)fragment.getBinding()).searchEditText.setText(result1);
            }
        }
    }

    @Override
    public void invoke(Object o) {
        switch (this.kind) {
            case 1:
                PlayerCore player = (PlayerCore) this.target;
                PlayerEvents.Listener holder = (PlayerEvents.Listener)o;
                int flag = MediaInfo.DEFAULT_FLAG;
                // The listener receives the value of the player state's current field at the
                // moment of the call.
                holder.onChanged(player.state.current);
                break;
            default:
                ((PlayerControl)o).onReleased();
        }
    }

    @Override
    public void whenAvailable(DeferredHandler listener) {
        DeferredConnector adapter = (DeferredConnector) this.target;
        // The delegate check and the registration both run under the connector's monitor, so other
        // code that locks the connector sees them as one step.
        synchronized (adapter) {
            // Handlers registered before the real instance arrives are kept.
            if (adapter.delegate instanceof PendingDeferred) {
                adapter.pendingHandlers.add(listener);
            }
            // The handler also goes to the current delegate, whether or not that delegate is still
            // pending.
            adapter.delegate.whenAvailable(listener);
        }
    }

    @Override
    public void onSuccess(Object o) {
        RemoteConfigManager manager = (RemoteConfigManager) this.target;
        RemoteConfigManager.a(manager, (Boolean)o);
    }
}
