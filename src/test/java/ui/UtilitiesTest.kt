package ui

import app.di.DoubleCheckProvider
import app.util.order.NaturalOrderComparator
import app.util.order.ReverseOrderComparator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilitiesTest {
    @Test
    fun timedCacheReturnsUntilExpiry() {
        TimedCache.put("live", "a", 60_000)
        TimedCache.put("gone", "b", -1)
        assertEquals("a", TimedCache.get("live"))
        assertNull(TimedCache.get("gone"))
        assertNull(TimedCache.cache.get("gone"))
    }

    @Test
    fun scopedProviderAndComparators() {
        var made = 0
        val provider = DoubleCheckProvider<Any> { made++; Any() }
        assertSame(provider.get(), provider.get())
        assertEquals(1, made)

        @Suppress("UNCHECKED_CAST")
        val reverse = ReverseOrderComparator.INSTANCE as Comparator<Any>
        assertEquals(listOf(3, 2, 1), listOf(1, 3, 2).sortedWith(reverse))
        assertSame(NaturalOrderComparator.INSTANCE, ReverseOrderComparator.INSTANCE.reversed())
    }
}
