package app.dispatch;

import androidx.activity.e_2;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import context.ExecutionContext;

import coroutines.DelayDefaults;
import coroutines.DelaySupport;
import coroutines.DisposableHandle;
import coroutines.MainTaskDispatcher;
import coroutines.ResumableContinuation;
import coroutines.TaskDispatcher;

/**
 * Forwards every call to the dispatcher held in holder, so each operation reads the current value
 * through GuardedValue.get().
 */
public final class MainDispatcherDelegate extends MainTaskDispatcher implements DelaySupport {
    /**
     * Wraps one value and records a misuse when a read overlaps a write; the reader count and
     * isWriting flag are only touched atomically or as volatiles.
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

        public GuardedValue(MainTaskDispatcher dispatcher) {
            this._value = dispatcher;
            this.name = "Dispatchers.Main";
        }

        /**
         * Counts itself as a reader for the whole read, so a writer can see a read in progress; if
         * a write is already flagged, the error is stored rather than thrown and the value is
         * still returned.
         */
        public final T get() {
            readers$FU.incrementAndGet(this);
            if (this.isWriting != 0) {
                // Recorded in a field instead of thrown, so a racing read never fails the caller
                // here.
                this.exceptionWhenReading = new IllegalStateException(e_2.e(new StringBuilder(), this.name, " is used concurrently with setting it"));
            }
            Object value = this._value;
            // Must pair with the increment above on every path, or the count would stay raised.
            readers$FU.decrementAndGet(this);
            return (T) value;
        }
    }

    public final GuardedValue<TaskDispatcher> holder;

    public MainDispatcherDelegate(MainTaskDispatcher dispatcher) {
        this.holder = new GuardedValue<>(dispatcher);
    }

    @Override
    public final void dispatch(ExecutionContext context, Runnable runnable) {
        this.holder.get().dispatch(context, runnable);
    }

    @Override
    public final void dispatchYield(ExecutionContext context, Runnable runnable) {
        this.holder.get().dispatchYield(context, runnable);
    }

    @Override
    public final boolean isDispatchNeeded(ExecutionContext context) {
        return this.holder.get().isDispatchNeeded(context);
    }

    @Override
    public final MainTaskDispatcher getImmediate() {
        Object obj;
        MainTaskDispatcher immediate;
        // Uses the wrapped dispatcher's immediate variant when it offers one; a wrapped value that
        // is not a MainTaskDispatcher, or a null immediate, falls back to this delegate.
        Object current = this.holder.get();
        if (current instanceof MainTaskDispatcher) {
            obj = current;
        } else {
            obj = null;
        }
        if (!(obj == null || (immediate = ((MainTaskDispatcher) obj).getImmediate()) == null)) {
            return immediate;
        }
        return this;
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, ResumableContinuation continuation) {
        Object obj;
        // Delays go to the wrapped dispatcher only if it implements DelaySupport; otherwise
        // DelayDefaults.DEFAULT takes them.
        Object current = this.holder.get();
        if (current instanceof DelaySupport) {
            obj = current;
        } else {
            obj = null;
        }
        DelaySupport delay = (DelaySupport) obj;
        if (delay == null) {
            delay = DelayDefaults.DEFAULT;
        }
        delay.scheduleResumeAfterDelay(timeMillis, continuation);
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long timeMillis, kotlinx.coroutines.selects.b_2 task, ExecutionContext context) {
        Object obj;
        // Same fallback rule as scheduleResumeAfterDelay, so timeouts and delays use the same
        // delay source.
        Object current = this.holder.get();
        if (current instanceof DelaySupport) {
            obj = current;
        } else {
            obj = null;
        }
        DelaySupport delay = (DelaySupport) obj;
        if (delay == null) {
            delay = DelayDefaults.DEFAULT;
        }
        return delay.invokeOnTimeout(timeMillis, task, context);
    }
}
