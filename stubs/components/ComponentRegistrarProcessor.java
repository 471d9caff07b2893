// Stand-in for Firebase's ComponentRegistrarProcessor (firebase-components is not served): turns
// a registrar into the components that are registered.
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentRegistrarProcessor {
    List<ComponentDescriptor<?>> processRegistrar(ComponentRegistrar registrar);
}
