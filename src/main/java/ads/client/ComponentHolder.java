/*
 * Holds one lr, one mr and one or, each created in the constructor. INSTANCE is built when the
 * class loads, but the public constructor still allows further holders, each with its own separate
 * components.
 */
package ads.client;

import com.google.android.gms.internal.ads.lr;
import com.google.android.gms.internal.ads.mr;
import com.google.android.gms.internal.ads.or;

public final class ComponentHolder {

    public static final ComponentHolder INSTANCE;

    public final lr lrComponent;
    public final mr mrComponent;
    public final or orComponent;

    public ComponentHolder() {
        this.lrComponent = new lr();
        this.mrComponent = new mr();
        this.orComponent = new or();
    }

    static {
        INSTANCE = new ComponentHolder();
    }
}
