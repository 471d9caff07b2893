// Stand-in for Play services base's sign-in response; play-services-base is not served here.
package signininternal;

import com.google.android.gms.common.ConnectionResult;

import accounts.ResolveAccountResult;

public final class SignInResponse {
    public final ConnectionResult connectionResult;
    public final ResolveAccountResult resolveAccountResponse;

    public SignInResponse(ConnectionResult connectionResult, ResolveAccountResult resolveAccountResponse) {
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }
}
