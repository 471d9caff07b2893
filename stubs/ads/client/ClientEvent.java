// Stand-in for an event of the Mobile Ads SDK's client.
package ads.client;

public class ClientEvent {
}
