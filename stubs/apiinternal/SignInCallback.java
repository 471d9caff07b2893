// Stand-in for Play services base's sign-in result callback; play-services-base is not served here.
package apiinternal;

public interface SignInCallback {
}
