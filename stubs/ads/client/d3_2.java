// Stand-in for the Mobile Ads SDK's ad loader built around its builder (R8 name d3_2); the ads SDK is not served here.
package ads.client;

public final class d3_2 implements d0_2 {
    public final f0_2 builder;

    public d3_2(f0_2 builder) {
        this.builder = builder;
    }
}
