// Stand-in for the browser's custom-tabs callback.
package app.injection;

public interface TabsCallback {
}
