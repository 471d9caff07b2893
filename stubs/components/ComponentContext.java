// Stand-in for Firebase's ComponentContainer (firebase-components is not served): the container a
// component factory is called with.
package components;

public interface ComponentContext {
}
