// Stand-in for the Mobile Ads SDK's ad listener (R8 name x_2); the ads SDK is not served here.
package ads.client;

public class x_2 {
}
