// Stand-in for a listener event of the Mobile Ads SDK's bundled player: its kind and arguments.
package playback;

public final class ListenerEvent {
    public final int kind;
    public final Object[] args;

    public ListenerEvent(int kind, Object... args) {
        this.kind = kind;
        this.args = args;
    }
}
