// Stand-in for the Mobile Ads SDK's overlay close-button sizes, in dp; the ads SDK is not served here.
package ads.overlay;

public final class OverlayParams {
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingBottom;
    public final int size;

    public OverlayParams(int paddingLeft, int paddingRight, int paddingBottom, int size) {
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.size = size;
    }
}
