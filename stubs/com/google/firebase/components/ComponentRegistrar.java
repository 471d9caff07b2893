// Stand-in for Firebase's ComponentRegistrar (firebase-components is not served): a library's
// list of the components it registers.
package com.google.firebase.components;

import components.ComponentDescriptor;

import java.util.List;

public interface ComponentRegistrar {
    List<ComponentDescriptor<?>> getComponents();
}
