// Stand-in for Play services base's connection of one API client; a failure is kept for the client to act on; play-services-base is not served here.
package apiinternal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public class ClientConnection implements SignInCallback {
    public interface Client {
        void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes);
    }

    public final Client client;
    public IAccountAccessor accountAccessor;
    public Set<Scope> scopes;
    public boolean serviceReady;
    public ConnectionResult failure;

    public ClientConnection(Client client) {
        this.client = client;
    }

    public void onFailure(ConnectionResult result) {
        failure = result;
    }
}
