/*
 * Wraps a component descriptor's factory so that creating the component is recorded as an Android
 * trace section labelled with the name given at construction.
 */
package app.tracing;

import android.os.Trace;

import components.ComponentContext;
import components.ComponentDescriptor;
import components.ComponentFactory;

public final class TracedComponent implements ComponentFactory {

  public final String name;
  public final ComponentDescriptor component;

  // Creates the wrapped component inside a trace section named after it.
  @Override
  public final Object invoke(ComponentContext componentContext) {
    String str = name;
    ComponentDescriptor componentDescriptor = component;
    try {
      Trace.beginSection(str);
      return componentDescriptor.factory.invoke(componentContext);
    } finally {
      // endSection sits in finally so the section closes even when the factory throws, keeping
      // begin and end calls paired on this thread.
      Trace.endSection();
    }
  }

  public TracedComponent(String str, ComponentDescriptor component) {
    this.name = str;
    this.component = component;
  }
}
