// Stand-in for Dagger's Provider as the Mobile Ads SDK's generated code names it.
package app.provider;

public interface InstanceProvider {
    Object get();
}
