/*
 * Forwards every coroutine dispatch call to a main dispatcher kept in a GuardedValue, reading the
 * holder again on each call. Delay operations go to the held dispatcher when it implements Delay,
 * and otherwise to the library's default delay. getImmediate unwraps the held dispatcher's
 * immediate variant and falls back to this delegate.
 */
package app.dispatch;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatcherDelegate extends MainCoroutineDispatcher implements Delay {
    /**
     * Holds one value that is read through get, which counts itself as an active reader while it
     * reads; every state field is volatile, so each access sees the latest write from any thread.
     */
    public static final class GuardedValue<T> {
        public static final AtomicIntegerFieldUpdater readers$FU = AtomicIntegerFieldUpdater.newUpdater(GuardedValue.class, "readers");
        private volatile Object _value;
        private volatile Object exceptionWhenReading;
        private volatile int isWriting;
        public final String name;
        private volatile int readers;

        static {
            // Updaters created only so the fields are checked for atomic access.
            AtomicIntegerFieldUpdater.newUpdater(GuardedValue.class, "isWriting");
            AtomicReferenceFieldUpdater.newUpdater(GuardedValue.class, Object.class, "exceptionWhenReading");
        }

        /**
         * The value starts as the given dispatcher, and the name used in error messages is fixed.
         */
        public GuardedValue(MainCoroutineDispatcher dispatcher) {
            this._value = dispatcher;
            this.name = "Dispatchers.Main";
        }

        /**
         * Increments readers before the read and decrements it afterwards, so the count covers the
         * read itself; if isWriting is set, an IllegalStateException is stored in
         * exceptionWhenReading and the value is still returned.
         */
        public final T get() {
            readers$FU.incrementAndGet(this);
            if (this.isWriting != 0) {
                this.exceptionWhenReading = new IllegalStateException(this.name + " is used concurrently with setting it");
            }
            Object value = this._value;
            readers$FU.decrementAndGet(this);
            return (T) value;
        }
    }

    public final GuardedValue<CoroutineDispatcher> holder;

    public MainDispatcherDelegate(MainCoroutineDispatcher dispatcher) {
        this.holder = new GuardedValue<>(dispatcher);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        this.holder.get().dispatch(context, runnable);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        this.holder.get().dispatchYield(context, runnable);
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext context) {
        return this.holder.get().isDispatchNeeded(context);
    }

    @Override
    public final MainCoroutineDispatcher getImmediate() {
        Object obj;
        MainCoroutineDispatcher immediate;
        // If the held value is not a MainCoroutineDispatcher, or its getImmediate returns null,
        // this delegate itself is returned, so the result is never null.
        Object current = this.holder.get();
        if (current instanceof MainCoroutineDispatcher) {
            obj = current;
        } else {
            obj = null;
        }
        if (!(obj == null || (immediate = ((MainCoroutineDispatcher) obj).getImmediate()) == null)) {
            return immediate;
        }
        return this;
    }

    @Override
    public final Object delay(long timeMillis, Continuation continuation) {
        // Uses Delay's default implementation, which suspends and resumes through this delegate's
        // scheduleResumeAfterDelay.
        return Delay.DefaultImpls.delay(this, timeMillis, continuation);
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
        Object obj;
        Object current = this.holder.get();
        if (current instanceof Delay) {
            obj = current;
        } else {
            obj = null;
        }
        // A held dispatcher without Delay support falls back to the default delay, so timed
        // resumption works with any dispatcher.
        Delay delay = (Delay) obj;
        if (delay == null) {
            delay = DefaultExecutorKt.getDefaultDelay();
        }
        delay.scheduleResumeAfterDelay(timeMillis, continuation);
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long timeMillis, Runnable task, CoroutineContext context) {
        Object obj;
        Object current = this.holder.get();
        if (current instanceof Delay) {
            obj = current;
        } else {
            obj = null;
        }
        // Same fallback as scheduleResumeAfterDelay; the returned handle comes from whichever
        // Delay was chosen.
        Delay delay = (Delay) obj;
        if (delay == null) {
            delay = DefaultExecutorKt.getDefaultDelay();
        }
        return delay.invokeOnTimeout(timeMillis, task, context);
    }
}
