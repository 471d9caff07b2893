// Stand-in for the Mobile Ads SDK's remote-creator-with-fallback base (R8 name o_2); the ads SDK is not served here.
package ads.client;

public abstract class o_2 {
    public abstract Object c();

    public abstract Object a();

    public abstract Object b(w0_2 loadedPackage);
}
