// Stand-in for the Mobile Ads SDK's provided context wrapper.
package app.module;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
