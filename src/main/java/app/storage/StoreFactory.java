/*
 * Builds an EventDatabaseHelper from three providers for the context, the database name and an
 * integer. All three are resolved on each get call, so every call creates a new helper. The
 * no-argument constructor leaves all three fields null, so get only works once they are set. e
 * only casts its argument.
 */
package app.storage;

import android.content.Context;

import com.google.android.gms.internal.ads.px0;
import com.google.android.gms.internal.ads.yr2;

import javax.inject.Provider;

public final class StoreFactory implements Provider, px0 {
    public Object contextProvider;
    public Object nameProvider;
    public Object countProvider;

    public StoreFactory(Object contextProvider, Object nameProvider, Object countProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.countProvider = countProvider;
    }

    public StoreFactory() {
    }

    @Override
    public Object get() {
        Context context = (Context) ((Provider) this.contextProvider).get();
        String name = (String) ((Provider) this.nameProvider).get();
        // The provider's value is unboxed, so a null Integer would throw NullPointerException
        // here.
        int count = (Integer) ((Provider) this.countProvider).get();
        return new EventDatabaseHelper(count, context, name);
    }

    @Override
    public void e(Object o) {
        // Only the argument's type is checked here.
        yr2 listener = (yr2) o;
    }
}
