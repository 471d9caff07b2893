// Stand-in for Play services base's sign-in coordinator; play-services-base is not served here.
package apiinternal;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import signin.ClientBuilder;

public final class SignInCoordinator {
    public static ClientBuilder CLIENT_BUILDER;

    public interface SignInClient {
        void disconnect();
    }

    public final SignInCallback callback;
    public final Set<Scope> scopes;
    public final SignInClient signInClient;

    public SignInCoordinator(SignInCallback callback, Set<Scope> scopes, SignInClient signInClient) {
        this.callback = callback;
        this.scopes = scopes;
        this.signInClient = signInClient;
    }
}
