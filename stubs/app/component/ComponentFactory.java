// Stand-in for a marker interface of the Mobile Ads SDK's generated component code.
package app.component;

public interface ComponentFactory {
}
