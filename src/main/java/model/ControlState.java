package model;

/** A row of the search suggestions: state 1 is a history entry, 2 a suggestion; label is its text. */
public final class ControlState {
    public final int state;
    public final String label;

    /**
     * Any int is accepted as state; nothing checks for 1 or 2.
     */
    public ControlState(int state, String label) {
        this.state = state;
        this.label = label;
    }
}
