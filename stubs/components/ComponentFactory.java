// Stand-in for Firebase's ComponentFactory (firebase-components is not served): creates a
// component from the container it is registered in.
package components;

public interface ComponentFactory {
    Object invoke(ComponentContext context);
}
