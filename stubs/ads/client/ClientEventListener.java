// Stand-in for a listener of the Mobile Ads SDK client's events.
package ads.client;

public interface ClientEventListener {
    void onClientEvent(ClientEvent event);
}
