// Stand-in for the Mobile Ads SDK's ad-loader argument (R8 name e4_2); the ads SDK is not served here.
package ads.client;

public class e4_2 {
}
