package ui

import android.app.Activity
import android.os.Looper
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The interstitial gate on the plain ad stand-in: reload after "no fill", at most one ad per 5 minutes. */
@RunWith(RobolectricTestRunner::class)
class InterstitialAdManagerTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun reset() {
        // Manager and stub ad state are static. Each test resets them, or an earlier test's ad,
        // load count or load time leaks in.
        InterstitialAdManager.interstitialAd = null
        InterstitialAdManager.lastLoadTime = 0
        InterstitialAd.loadsRequested = 0
        InterstitialAd.adsShown = 0
        InterstitialAd.fillNextLoadForTest = false
    }

    /**
     * Load answers arrive through the main looper; idling one second of looper time delivers them.
     */
    private fun answerLoads() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun noFillReloadsAndShowsNothing() {
        // With no ad loaded, show requests a load and shows nothing.
        InterstitialAdManager.show(activity)
        assertEquals(1, InterstitialAd.loadsRequested)
        answerLoads()
        // The "no fill" answer clears the ad and loads again at once.
        assertNull(InterstitialAdManager.interstitialAd)
        assertEquals(2, InterstitialAd.loadsRequested)
        assertEquals(0, InterstitialAd.adsShown)
    }

    @Test
    fun atMostOneAdEveryFiveMinutesAndReloadAfterClose() {
        InterstitialAd.fillNextLoadForTest = true
        InterstitialAdManager.load(activity, "unit")
        answerLoads()
        val ad = InterstitialAdManager.interstitialAd
        assertNotNull(ad)

        InterstitialAdManager.show(activity)
        assertEquals(1, InterstitialAd.adsShown)
        // Within five minutes of a shown ad, a new load starts instead of a show.
        InterstitialAdManager.show(activity)
        assertEquals(1, InterstitialAd.adsShown)
        assertEquals(2, InterstitialAd.loadsRequested)
        // Moving lastLoadTime 301 000 ms back puts it just past the 300 000 ms gap, so this show
        // goes ahead.
        InterstitialAdManager.lastLoadTime -= 301_000
        InterstitialAdManager.show(activity)
        assertEquals(2, InterstitialAd.adsShown)

        // Closing the ad requests the next one through AdFragment.
        ad!!.fullScreenContentCallback.onAdDismissedFullScreenContent()
        assertEquals(3, InterstitialAd.loadsRequested)
    }
}
