// Stand-in for a Dagger factory of the Mobile Ads SDK's generated component code: it makes an instance.
package app.inject;

public interface InstanceFactory {
    Object create();
}
