// Stand-in for Play services base's API client builder; play-services-base is not served here.
package signin;

public abstract class ClientBuilder {
}
