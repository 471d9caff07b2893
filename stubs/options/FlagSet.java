// Stand-in for the Mobile Ads SDK's video options (start muted, custom controls, click to expand); the ads SDK is not served here.
package options;

public final class FlagSet {
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;

    public FlagSet(boolean flagOne, boolean flagTwo, boolean flagThree) {
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
    }
}
