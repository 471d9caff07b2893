/*
 * Checks the ads binder classes in process: a proxy's call is delivered by a stub, and a stub's
 * reply is read back by a proxy. The call helper drives a stub with hand-written parcels, so each
 * test fixes the code numbers and the order in which arguments are read. The Binder subclasses
 * stand in for the remote side and check the interface token on every call. The last tests write
 * parcelables and read them back from the same parcel.
 */
package ads.client

import ads.identifier.AdvertisingIdProxy
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.ads.gz
import com.google.android.gms.internal.ads.iz
import com.google.android.gms.internal.ads.ul
import com.google.android.gms.internal.ads.v10
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import startup.ReadyListener

/** Binder stubs, proxies and parcels of ads/: what one side writes, the other reads back. */
@RunWith(RobolectricTestRunner::class)
class AdsBinderTest {
    /**
     * Writes the descriptor token and then the arguments, and sends the code. It returns whether
     * the stub handled the code; when it did, readException rethrows any exception the stub wrote
     * into the reply.
     */
    private fun call(binder: IBinder, descriptor: String, code: Int, write: (Parcel) -> Unit = {}): Boolean {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        data.writeInterfaceToken(descriptor)
        write(data)
        return binder.transact(code, data, reply, 0).also { if (it) reply.readException() }
    }

    @Test
    fun paidEventWrittenByProxyIsDeliveredByStub() {
        var got: PaidEventParcel? = null
        val stub = object : OnPaidEventListenerStub() {
            override fun onPaidEvent(event: PaidEventParcel) {
                got = event
            }
        }
        // The proxy wraps the stub's own binder, so the transaction runs in the same thread and
        // the event is there once the call returns.
        OnPaidEventListenerProxy(stub).onPaidEvent(PaidEventParcel(2, "EUR", 1500L))
        assertEquals(listOf(2, "EUR", 1500L), listOf(got!!.precision, got!!.currencyCode, got!!.valueMicros))
    }

    @Test
    fun videoControllerCallsCrossTheBinderWithTheirArguments() {
        val calls = mutableListOf<String>()
        val stub = object : VideoControllerStub() {
            override fun setVideoLifecycleCallbacks(callbacks: i2_2?) { calls += "callbacks" }
            override fun getDuration() = 90f
            override fun getCurrentTime() = 12.5f
            override fun setMuted(muted: Boolean) { calls += "muted $muted" }
            override fun isMuted() = true
            override fun getPlaybackPosition() = 7
            override fun getAspectRatio() = 1.5f
            override fun getVideoLifecycleCallbacks(): i2_2? = null
            override fun pause() { calls += "pause" }
            override fun play() { calls += "play" }
            override fun isPlaying() = false
            override fun stop() { calls += "stop" }
            override fun isCustomControlsEnabled() = true
        }
        // Every call below goes through the binder, so the recorded order and the returned values
        // show how each method is marshalled.
        val proxy = d2_2(stub)
        proxy.play()
        proxy.setMuted(true)
        proxy.stop()
        assertEquals(listOf("play", "muted true", "stop"), calls)
        assertEquals(12.5f, proxy.currentTime, 0f)
        assertEquals(90f, proxy.duration, 0f)
        assertEquals(7, proxy.playbackPosition)
        assertTrue(proxy.isMuted)
        assertFalse(proxy.isPlaying)
        assertNull(proxy.videoLifecycleCallbacks)
        // A code the stub does not know is refused, and transact returns false.
        assertFalse(call(stub, "com.google.android.gms.ads.internal.client.IVideoController", 99))
    }

    @Test
    fun initCallbackThroughItsProxyCompletesInitAndHandsListenersTheStatuses() {
        val owner = AdsInitializer()
        // The owner is set to mid-initialisation, with one listener waiting for the outcome.
        owner.initializing = true
        var statuses: List<*>? = null
        owner.pendingListeners.add(ReadyListener { statuses = it })
        // Delivering the statuses marks the owner initialised, clears initializing and hands the
        // same list to each pending listener before clearing the list.
        gz(PendingListCallback(owner)).i4(listOf("adapter-a", "adapter-b"))
        assertTrue(owner.initialized)
        assertFalse(owner.initializing)
        assertTrue(owner.pendingListeners.isEmpty())
        assertEquals(listOf("adapter-a", "adapter-b"), statuses)
    }

    @Test
    fun settingsStubReadsEachCallsArgumentsInTheirOrder() {
        val got = mutableListOf<Any?>()
        val stub = object : MobileAdsSettingsStub() {
            override fun k() {}
            override fun j3(volume: Float) { got += volume }
            override fun w0(value: String?) {}
            override fun s5(value: Boolean) {}
            override fun R1(wrapper: IObjectWrapper?, value: String?) { got.add(listOf("R1", ObjectWrapper.unwrap<Any>(wrapper!!), value)) }
            override fun f3(wrapper: IObjectWrapper?, value: String?) { got.add(listOf("f3", ObjectWrapper.unwrap<Any>(wrapper!!), value)) }
            override fun c() = 0.5f
            override fun q() = false
            override fun e() = "version"
            override fun q0(value: String?) {}
            override fun x3(adapterCreator: v10?) {}
            override fun E2(callback: iz?) { got.add(callback) }
            override fun i(): List<*> = emptyList<Any>()
            override fun G4(config: o3_2?) {}
            override fun g() {}
            override fun d5(listener: q1_2?) {}
            override fun e0(value: Boolean) {}
            override fun a0(value: String?) {}
        }
        val d = "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager"
        val callback = PendingListCallback(AdsInitializer())
        // Code 5 reads the wrapped object before the string.
        assertTrue(call(stub, d, 5) { it.writeStrongBinder(ObjectWrapper.wrap("ctx").asBinder()); it.writeString("unit") })
        // Code 6 reads the string before the wrapped object, so writing these in code 5's order
        // would mix up the arguments.
        assertTrue(call(stub, d, 6) { it.writeString("unit2"); it.writeStrongBinder(ObjectWrapper.wrap("ctx2").asBinder()) })
        // Code 12 reads a callback binder; in process it comes back as the same
        // PendingListCallback, which the list check below compares against.
        assertTrue(call(stub, d, 12) { it.writeStrongBinder(callback.asBinder()) })
        // ObjectWrapper.unwrap gives back the wrapped strings because the wrappers never leave the
        // process.
        assertEquals(listOf(listOf("R1", "ctx", "unit"), listOf("f3", "ctx2", "unit2"), callback), got)
        // Code 19 is not handled by this stub, so the call reports false.
        assertFalse(call(stub, d, 19))
    }

    @Test
    fun appEventStubDeliversNameThenValue() {
        var got: Pair<String, String>? = null
        // The stub passes the first string read as the name and the second as the value.
        val stub = ul { name, value -> got = name to value }
        assertTrue(call(stub, "com.google.android.gms.ads.internal.client.IAppEventListener", 1) { it.writeString("colour"); it.writeString("red") })
        assertEquals("colour" to "red", got)
    }

    @Test
    fun adClickStubHandlesOnlyItsCode() {
        var clicks = 0
        val stub = AdClickListenerStub(AdClickHandler { clicks++ })
        val d = "com.google.android.gms.ads.internal.client.IAdClickListener"
        // Only code 1 reaches the handler; code 2 is refused, so the count ends at one.
        assertTrue(call(stub, d, 1))
        assertFalse(call(stub, d, 2))
        assertEquals(1, clicks)
    }

    @Test
    fun metadataProxySendsCodeOneWithItsToken() {
        val codes = mutableListOf<Int>()
        val remote = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // Throws if the proxy wrote a different interface token, which would fail the
                // test.
                data.enforceInterface("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener")
                codes += code
                reply!!.writeNoException()
                return true
            }
        }
        // One change notice sends one transaction with code 1.
        AdMetadataChangedListenerProxy(remote).onAdMetadataChanged()
        assertEquals(listOf(1), codes)
    }

    @Test
    fun adIdProxyReadsTheServiceReplies() {
        // Answers code 1 with the id, code 2 with 5 when the request's int is 1 and with 0
        // otherwise, and code 6 with 0; any other code is refused.
        val remote = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                reply!!.writeNoException()
                when (code) {
                    1 -> reply.writeString("id-42")
                    2 -> reply.writeInt(if (data.readInt() == 1) 5 else 0)
                    6 -> reply.writeInt(0)
                    else -> return false
                }
                return true
            }
        }
        val proxy = AdvertisingIdProxy(remote)
        assertEquals("id-42", proxy.id)
        // The proxy turns the two int replies into its flags: the non-zero answer reads as true
        // and the 0 as false.
        assertTrue(proxy.isLimitAdTrackingEnabled)
        assertFalse(proxy.isAdIdTrackingEnabled)
    }

    @Test
    fun safeParcelsReadBackWhatTheyWrote() {
        val parcel = Parcel.obtain()
        // Both parcelables go into one parcel in turn; after rewinding, each read starts where the
        // previous one ended, so they must be read in the same order.
        StringParcelable("query").writeToParcel(parcel, 0)
        BooleanFlagsParcel(false, true, true).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals("query", StringParcelable.CREATOR.createFromParcel(parcel).text)
        val flags = BooleanFlagsParcel.CREATOR.createFromParcel(parcel)
        assertEquals(listOf(false, true, true), listOf(flags.flagOne, flags.flagTwo, flags.flagThree))
    }

    @Test
    fun resultAdapterPassesItsArgumentsAndChecksTheCallsParcel() {
        var got: List<Any>? = null
        val info = analytics.AnalyticsCallback.EventInfo(5L)
        // accept hands the four constructor values to the callback unchanged, in their order.
        ResultConsumerAdapter(info, 10, 2000L, 800L).accept(analytics.AnalyticsCallback { i, t, b, r -> got = listOf(i, t, b, r) })
        assertEquals(listOf(info, 10, 2000L, 800L), got)

        val data = Parcel.obtain()
        data.writeStrongBinder(ObjectWrapper.wrap("x").asBinder())
        data.setDataPosition(0)
        val reply = Parcel.obtain()
        // The reply carries the int 1 and the data carries the wrapped object; with these,
        // readResult gives back the wrapped "x".
        reply.writeInt(1)
        reply.setDataPosition(0)
        assertSame("x", ObjectWrapper.unwrap<Any>(ResultConsumerAdapter.readResult(data, reply)))
        // Appends the int 7 after the binder and rewinds the data.
        data.setDataPosition(data.dataSize())
        data.writeInt(7)
        data.setDataPosition(0)
        // With that extra int and an empty reply, readResult throws.
        assertTrue(runCatching { ResultConsumerAdapter.readResult(data, Parcel.obtain()) }.isFailure)
    }
}
