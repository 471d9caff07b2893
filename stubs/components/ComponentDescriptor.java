// Stand-in for Firebase's Component (firebase-components is not served): one registered
// component, its interfaces, dependencies and the factory that creates it.
package components;

import java.util.Set;

public final class ComponentDescriptor<T> {
    public final String name;
    public final Set<Class<? super T>> providedInterfaces;
    public final Set<Object> dependencies;
    public final int instantiation;
    public final int type;
    public final ComponentFactory factory;
    public final Set<Class<?>> publishedInterfaces;

    public ComponentDescriptor(String name, Set<Class<? super T>> providedInterfaces, Set<Object> dependencies,
            int instantiation, int type, ComponentFactory factory, Set<Class<?>> publishedInterfaces) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedInterfaces = publishedInterfaces;
    }
}
