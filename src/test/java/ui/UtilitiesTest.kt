/*
 * Checks small shared utilities: an expiring cache, the window-size and pane-layout flows, a
 * provider that creates once, the order comparators, and a registrar that wraps named components
 * for tracing. The cache and flows are used without an instance, so their state outlives each
 * test.
 */
package ui

import app.di.DoubleCheckProvider
import app.tracing.TracedComponent
import app.tracing.TracedComponentRegistrar
import com.google.firebase.components.ComponentRegistrar
import components.ComponentContext
import components.ComponentDescriptor
import components.ComponentFactory
import app.util.order.NaturalOrderComparator
import app.util.order.ReverseOrderComparator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilitiesTest {
    @Test
    fun timedCacheReturnsUntilExpiry() {
        TimedCache.put("live", "a", 60_000)
        // The last argument is a lifetime in milliseconds, so -1 leaves "gone" expired from the
        // start.
        TimedCache.put("gone", "b", -1)
        assertEquals("a", TimedCache.get("live"))
        assertNull(TimedCache.get("gone"))
        // Reading an expired key also removes it from the backing map.
        assertNull(TimedCache.cache.get("gone"))
    }

    @Test
    fun windowSizeAndPaneLayoutStartAtTheirDefaultsAndChangeApart() {
        assertEquals(WindowSizes.WindowSize.SMALL, WindowSizes.windowSizeFlow.value)
        assertEquals(WindowSizes.PaneLayout.SINGLE_PANE, WindowSizes.paneLayoutFlow.value)
        // The flows are independent: a LARGE window leaves the layout at SINGLE_PANE.
        WindowSizes.windowSizeFlow.value = WindowSizes.WindowSize.LARGE
        assertEquals(WindowSizes.PaneLayout.SINGLE_PANE, WindowSizes.paneLayoutFlow.value)
        // Restores the default, since the flow keeps its value for later tests.
        WindowSizes.windowSizeFlow.value = WindowSizes.WindowSize.SMALL
    }

    @Test
    fun scopedProviderAndComparators() {
        var made = 0
        // The counter records how often the factory ran: two gets must give one object from a
        // single call.
        val provider = DoubleCheckProvider<Any> { made++; Any() }
        assertSame(provider.get(), provider.get())
        assertEquals(1, made)

        @Suppress("UNCHECKED_CAST")
        val reverse = ReverseOrderComparator.INSTANCE as Comparator<Any>
        assertEquals(listOf(3, 2, 1), listOf(1, 3, 2).sortedWith(reverse))
        // Reversing the reverse comparator must give back the natural comparator's single
        // instance.
        assertSame(NaturalOrderComparator.INSTANCE, ReverseOrderComparator.INSTANCE.reversed())
    }

    @Test
    fun namedComponentsAreTracedAndStillCreated() {
        val named = ComponentDescriptor<Any>("fire-x", emptySet(), emptySet(), 0, 0, ComponentFactory { "made" }, emptySet())
        val unnamed = ComponentDescriptor<Any>(null, emptySet(), emptySet(), 0, 0, ComponentFactory { "plain" }, emptySet())
        // Output keeps input order. The named component comes back with a TracedComponent factory
        // that still yields "made", and the unnamed one is passed through as the same object.
        val out = TracedComponentRegistrar().processRegistrar(ComponentRegistrar { listOf(named, unnamed) })
        assertEquals(2, out.size)
        assertEquals("fire-x", out[0].name)
        assertTrue(out[0].factory is TracedComponent)
        assertEquals("made", out[0].factory.invoke(object : ComponentContext {}))
        assertSame(unnamed, out[1])
    }
}
