/*
 * Runs one of three jobs, chosen by the kind that each constructor fixes. Kind 0 applies an
 * AdsInitializer's settings for a Context under its settingsLock. Kind 1 handles a SignInResponse
 * for a SignInCoordinator. Kind 2, built from a df_2 and a String, reaches the default branch and
 * does nothing. Both fields hold the constructor arguments as plain Objects and run casts them
 * back, so firstArg and secondArg mean different things for each kind.
 */
package ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.ads.df_2;

import java.util.Set;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.Preconditions;
import accounts.ResolveAccountResult;
import apiinternal.ClientConnection;
import apiinternal.SignInCallback;
import apiinternal.SignInCoordinator;
import signin.ClientBuilder;
import signininternal.SignInResponse;

public final class SignInRunnable implements Runnable {
    public final Object firstArg;
    public final Object secondArg;
    public final int kind;

    public SignInRunnable(final AdsInitializer owner, Context context) {
        this.kind = 0;
        this.secondArg = owner;
        this.firstArg = context;
    }

    public SignInRunnable(SignInCoordinator coordinator, SignInResponse response) {
        this.kind = 1;
        this.firstArg = coordinator;
        this.secondArg = response;
    }

    public SignInRunnable(df_2 source, String value) {
        this.kind = 2;
        this.firstArg = source;
        this.secondArg = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final AdsInitializer owner = (AdsInitializer) this.secondArg;
                Context context = (Context) this.firstArg;
                // The lock serializes applying settings with any other code that synchronizes on
                // settingsLock, and returning inside the block still releases it.
                synchronized (owner.settingsLock) {
                    owner.applySettings(context);
                    return;
                }
            }
            case 1: {
                SignInCoordinator instance = (SignInCoordinator) this.firstArg;
                SignInResponse response = (SignInResponse) this.secondArg;
                ClientBuilder builder = SignInCoordinator.CLIENT_BUILDER;
                ConnectionResult connectionResult = response.connectionResult;
                // Error code 0 means success. A failed sign-in goes straight to onFailure with its
                // own result and skips account resolution.
                if (connectionResult.getErrorCode() == 0) {
                    ResolveAccountResult resolveAccount = response.resolveAccountResponse;
                    // After a successful sign-in, a missing resolve-account response throws
                    // NullPointerException here, before the disconnect below is reached.
                    Preconditions.checkNotNull(resolveAccount);
                    // From here on connectionResult holds the account resolution status, so any
                    // later failure reports that status instead of the sign-in result.
                    connectionResult = resolveAccount.status;
                    if (connectionResult.getErrorCode() == 0) {
                        SignInCallback callback = instance.callback;
                        IBinder binder = resolveAccount.accessorBinder;
                        IAccountAccessor accessor;
                        // A null binder gives a null accessor, which leads to the failure branch
                        // below.
                        if (binder == null) {
                            accessor = null;
                        } else {
                            IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            // An accessor from this process is used as it is; otherwise the binder
                            // is wrapped through IAccountAccessor.Stub.
                            accessor = local instanceof IAccountAccessor ? (IAccountAccessor) local : IAccountAccessor.Stub.asInterface(binder);
                        }
                        // instance.callback must be a ClientConnection, or this cast throws
                        // ClassCastException.
                        ClientConnection connection = (ClientConnection) callback;
                        Set<Scope> set;
                        // Both the accessor and the coordinator's scopes must be present. For
                        // example, if the accessor is present but scopes is null, the error is
                        // logged and onFailure receives ConnectionResult(4).
                        if (accessor != null && (set = instance.scopes) != null) {
                            connection.accountAccessor = accessor;
                            connection.scopes = set;
                            // The accessor and scopes are stored first, so they stay on the
                            // connection even when the service is not ready; getRemoteService is
                            // called right away only when serviceReady is already true.
                            if (connection.serviceReady) {
                                connection.client.getRemoteService(accessor, set);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            connection.onFailure(new ConnectionResult(4));
                        }
                    } else {
                        final String value = String.valueOf(connectionResult);
                        final Throwable t2 = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(value), t2);
                        ((ClientConnection) instance.callback).onFailure(connectionResult);
                    }
                } else {
                    ((ClientConnection) instance.callback).onFailure(connectionResult);
                }
                // Reached after each of the three outcomes, so the sign-in client is disconnected
                // whether the connection succeeded or failed.
                instance.signInClient.disconnect();
                return;
            }
            default:
                return;
        }
    }
}
