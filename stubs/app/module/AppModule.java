// Stand-in for the Mobile Ads SDK's application module: the application with its context.
package app.module;

import android.content.Context;

import app.component.ComponentFactory;

public class AppModule implements ComponentFactory {
    /** The application as the module holds it. */
    public static final class ApplicationRef {
        public final Context context;

        public ApplicationRef(Context context) {
            this.context = context;
        }
    }

    public final ApplicationRef application;

    public AppModule(Context context) {
        this.application = new ApplicationRef(context);
    }
}
