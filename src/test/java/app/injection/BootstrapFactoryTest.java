/*
 * Checks that BootstrapFactory builds a TransportRuntime holding the given uploader and
 * initializer provider. It also checks that no initializer is created during construction and that
 * the event clock reads close to the current wall time.
 */
package app.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;
import javax.inject.Provider;
import org.junit.Test;
import transport.TransportRuntime;
import transport.Uploader;

public class BootstrapFactoryTest {
    @Test
    public void runtimeGetsItsPartsAndCreatesTheInitializerLater() {
        Uploader uploader = (backend, attempt, callback) -> callback.run();
        AtomicInteger initializers = new AtomicInteger();
        // Each get on this provider increments the counter, so a count of 0 afterwards shows the
        // factory stored the provider without calling it.
        Provider<Object> initializer = () -> initializers.incrementAndGet();

        TransportRuntime runtime = (TransportRuntime) new BootstrapFactory(() -> uploader, initializer).get();

        assertSame(uploader, runtime.uploader);
        assertSame(initializer, runtime.initializer);
        assertEquals(0, initializers.get());
        // The clock must read within one second of System.currentTimeMillis.
        assertTrue(Math.abs(runtime.eventClock.getTime() - System.currentTimeMillis()) < 1000);
    }
}
