package ads.client;

public final class FragmentCallbackAdapter extends ContentCallbackStub {

    public final androidx.fragment.app.z_2 callback;

    public FragmentCallbackAdapter(androidx.fragment.app.z_2 callback) {
        this.callback = callback;
    }

    /**
     * The start and stop events are ignored on purpose; only resume, pause and messages reach the
     * fragment.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onResume() {
        androidx.fragment.app.z_2 fragment = callback;
        // The callback may be null, so each event checks before forwarding and is otherwise
        // dropped.
        if (fragment != null) {
            fragment.g0();
        }
    }

    @Override
    public final void onPause() {
        androidx.fragment.app.z_2 fragment = callback;
        if (fragment != null) {
            fragment.k0();
        }
    }

    @Override
    public final void onMessage(AdMessage message) {
        androidx.fragment.app.z_2 fragment = callback;
        if (fragment != null) {
            fragment.i0(message.unwrap());
        }
    }
}
