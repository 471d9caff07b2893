// Stand-in for the Mobile Ads SDK's ad loader interface (R8 name d0_2); the ads SDK is not served here.
package ads.client;

public interface d0_2 {
}
