// Stand-in for the browser's custom-tabs service interface.
package aidl;

public interface TabsService {
}
