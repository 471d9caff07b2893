/*
 * Rewrites a registrar's component list so that each descriptor with a non-null name is rebuilt
 * around a TracedComponent factory. Descriptors without a name pass through unchanged, and the
 * returned list keeps the registrar's order.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import components.ComponentDescriptor;
import components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public final class TracedComponentRegistrar implements ComponentRegistrarProcessor {

  // Named components get a tracing factory; unnamed ones are passed through unchanged.
  @Override
  public final List<ComponentDescriptor<?>> processRegistrar(
      ComponentRegistrar componentRegistrar) {
    ArrayList arrayList = new ArrayList();
    for (ComponentDescriptor<?> componentDescriptor : componentRegistrar.getComponents()) {
      String str = componentDescriptor.name;
      if (str != null) {
        TracedComponent tracedComponent =
            new TracedComponent(str, componentDescriptor);
        // A new descriptor is built rather than the old one being changed: the name, interfaces,
        // dependencies, instantiation, type and published interfaces are copied, and only the
        // factory is swapped.
        componentDescriptor =
            new ComponentDescriptor<>(
                str, componentDescriptor.providedInterfaces, componentDescriptor.dependencies,
                componentDescriptor.instantiation, componentDescriptor.type, tracedComponent,
                componentDescriptor.publishedInterfaces);
      }
      arrayList.add(componentDescriptor);
    }
    return arrayList;
  }
}
