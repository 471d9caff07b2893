package app.ui2;

import app.navigation.AppBarConfiguration;

import functions.ItemCallback;

import runtime.FunctionHolder;
import runtime.IntrinsicsUtils;

// Navigate-up fallback that never consumes the event.
public final class ToolbarDestinations implements AppBarConfiguration.OnNavigateUpListener, FunctionHolder {
    /**
     * hashCode and equals both key on the shared AlwaysFalseProvider.
     */
    @Override
    public final int hashCode() {
        return AlwaysFalseProvider.INSTANCE.hashCode();
    }

    @Override
    public final ItemCallback getFunction() {
        return AlwaysFalseProvider.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object implementing both interfaces and holding that same function counts as equal,
        // whatever its class.
        return (obj instanceof AppBarConfiguration.OnNavigateUpListener) && (obj instanceof FunctionHolder) && IntrinsicsUtils.areEqual(AlwaysFalseProvider.INSTANCE, ((FunctionHolder) obj).getFunction());
    }

    @Override
    public final boolean onNavigateUp() {
        return ((Boolean) AlwaysFalseProvider.INSTANCE.invoke()).booleanValue();
    }
}
