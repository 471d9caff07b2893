/*
 * Drives the ads/client adapters and runnables through their public calls and records what reaches
 * each wrapped callback in a list or counter. Each test builds a recording callback, invokes the
 * adapter or runnable, and compares the recorded sequence with an expected list, so it checks both
 * which calls are forwarded and in what order. The sign-in test shares one requested list and one
 * disconnect counter across three coordinators, so its final counts add up over all three runs.
 * Robolectric provides the application context that the settings and offline-utils tests pass in.
 */
package ads.client

import android.accounts.Account
import android.content.Context
import accounts.ResolveAccountResult
import apiinternal.ClientConnection
import apiinternal.SignInCoordinator
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.IAccountAccessor
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.ads.s10
import com.google.android.gms.internal.ads.wc0
import options.EventController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import signininternal.SignInResponse

/** The callback adapters and merged runnables of ads/client, through their public calls. */
@RunWith(RobolectricTestRunner::class)
class AdsCallbacksTest {
    @Test
    fun contentCallbackAdapterForwardsShowDismissAndFailure() {
        // Events are appended in call order, so one list equality checks both the forwarding and
        // its order.
        val events = mutableListOf<String>()
        val adapter = FragmentCallbackAdapter(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() { events += "showed" }
            override fun onAdDismissedFullScreenContent() { events += "dismissed" }
            override fun onAdFailedToShowFullScreenContent(error: AdError) { events += "failed ${error.code} ${error.message}" }
        })
        // Five calls yield three events. The message call is therefore the one that reports the
        // failure, and onStop adds nothing after it. The show and dismiss events come from the
        // three lifecycle calls before the message.
        adapter.onStart()
        adapter.onPause()
        adapter.onResume()
        // The message's code 3 and text "no fill" reach the AdError; its third argument does not
        // appear in the recorded string.
        adapter.onMessage(AdMessage(3, "no fill", "ads"))
        adapter.onStop()
        assertEquals(listOf("showed", "dismissed", "failed 3 no fill"), events)
    }

    @Test
    fun videoListenerForwardsLoadCloseAndImpression() {
        val events = mutableListOf<String>()
        val listener = ForwardingAdListener(object : EventController.Callback {
            override fun onLoaded() { events += "loaded" }
            override fun onClosed() { events += "closed" }
            override fun onImpression() { events += "impression" }
        })
        // Five listener calls give three events, so onAdOpened and onVisibilityChanged forward
        // nothing, while load, impression and close keep their order.
        listener.onAdLoaded()
        listener.onAdOpened()
        listener.onAdImpression()
        listener.onVisibilityChanged(true)
        listener.onAdClosed()
        assertEquals(listOf("loaded", "impression", "closed"), events)
    }

    @Test
    fun signInResultConnectsTheClientOrFailsItAndAlwaysDisconnects() {
        val scopes = setOf(Scope("profile"))
        val accessor = object : IAccountAccessor.Stub() {
            override fun zzb(): Account = Account("user", "test")
        }
        val requested = mutableListOf<Set<Scope>>()
        var disconnects = 0
        // This connection records the scope set it is asked for and checks that the accessor it
        // receives is the same stub built above.
        val ok = ClientConnection { acc, s -> assertSame(accessor, acc); requested += s }
        // Only this first connection is marked ready before its run.
        ok.serviceReady = true
        SignInRunnable(SignInCoordinator(ok, scopes) { disconnects++ },
            SignInResponse(ConnectionResult(0), ResolveAccountResult(ConnectionResult(0), accessor.asBinder()))).run()
        // On the success path the connection keeps the accessor, receives the coordinator's scope
        // set once, and has no failure.
        assertSame(accessor, ok.accountAccessor)
        assertEquals(listOf(scopes), requested)
        assertNull(ok.failure)

        // The response reports code 0 but carries no accessor binder, and the connection still
        // fails, with error code 4.
        val noAccessor = ClientConnection { _, _ -> requested += emptySet<Scope>() }
        SignInRunnable(SignInCoordinator(noAccessor, scopes) { disconnects++ },
            SignInResponse(ConnectionResult(0), ResolveAccountResult(ConnectionResult(0), null))).run()
        assertEquals(4, noAccessor.failure.errorCode)

        // A resolve result with code 8 passes that code through as the failure.
        val refused = ClientConnection { _, _ -> requested += emptySet<Scope>() }
        SignInRunnable(SignInCoordinator(refused, scopes) { disconnects++ },
            SignInResponse(ConnectionResult(0), ResolveAccountResult(ConnectionResult(8), accessor.asBinder()))).run()
        assertEquals(8, refused.failure.errorCode)
        // The list holds only the first run's entry, so neither failing run reached its
        // connection's request lambda.
        assertEquals(1, requested.size)
        // The shared counter reaches 3 after three runs, which matches one disconnect per run on
        // success and on both failures.
        assertEquals(3, disconnects)
    }

    @Test
    fun mergedRunnablesApplySettingsAndSendTheCacheEvent() {
        val context: Context = RuntimeEnvironment.getApplication()
        val owner = AdsInitializer()
        // Both runnables, built from an initializer and a context, store that context as the
        // initializer's settings context when run.
        SignInRunnable(owner, context).run()
        assertSame(context, owner.settingsContext)
        val other = AdsInitializer()
        SwitchRunnable(other, context).run()
        assertSame(context, other.settingsContext)

        val sent = mutableListOf<Pair<String, Map<*, *>>>()
        val webView = object : wc0() {
            override fun h(name: String, map: Map<*, *>) { sent += name to map }
        }
        val params = mapOf("key" to "value")
        // With code 2 and a map, SwitchRunnable sends exactly one onGcacheInfoEvent carrying the
        // same map, which the override of h records.
        SwitchRunnable(webView, 2, params).run()
        assertEquals(listOf("onGcacheInfoEvent" to params), sent)
    }

    @Test
    fun offlineUtilsFallBackToNothingWithoutTheRemoteModuleAndHandTheLoadedPackageTheContext() {
        val context: Context = RuntimeEnvironment.getApplication()
        val signals = s10()
        val provider = OfflineUtilsProvider(context, signals)
        // The test expects null from c here.
        assertNull(provider.c())
        // The lambda's result comes back as got; its three arguments must be a wrapper around the
        // context, the signals object given to the provider, and the literal version checked
        // below.
        val got = provider.b { wrapper, creator, version -> listOf(ObjectWrapper.unwrap<Any>(wrapper), creator, version) }
        assertEquals(listOf(context, signals, 224400000), got)
    }
}
