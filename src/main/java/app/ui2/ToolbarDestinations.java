/*
 * Wraps AlwaysFalseProvider as the AppBarConfiguration navigate-up callback.
 */
package app.ui2;

import app.navigation.AppBarConfiguration;

import kotlin.Function;

import kotlin.jvm.internal.FunctionAdapter;
import runtime.IntrinsicsUtils;

// Navigate-up fallback that never consumes the event.
public final class ToolbarDestinations implements AppBarConfiguration.OnNavigateUpCallback, FunctionAdapter {
    @Override
    public final int hashCode() {
        return AlwaysFalseProvider.INSTANCE.hashCode();
    }

    @Override
    public final Function getFunctionDelegate() {
        return AlwaysFalseProvider.INSTANCE;
    }

    /**
     * Equal to any callback that is also a FunctionAdapter around the same provider, consistent
     * with hashCode, so separate instances compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof AppBarConfiguration.OnNavigateUpCallback) && (obj instanceof FunctionAdapter) && IntrinsicsUtils.areEqual(AlwaysFalseProvider.INSTANCE, ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final boolean onNavigateUp() {
        // Asks the provider on each call rather than returning a constant.
        return ((Boolean) AlwaysFalseProvider.INSTANCE.invoke()).booleanValue();
    }
}
