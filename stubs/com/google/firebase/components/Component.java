// Stand-in for Firebase components' Component.
package com.google.firebase.components;

/** A component and the factory that builds it. */
public final class Component<T> {
    private final ComponentFactory<T> factory;

    public Component(ComponentFactory<T> factory) {
        this.factory = factory;
    }

    public ComponentFactory<T> getFactory() {
        return factory;
    }
}
