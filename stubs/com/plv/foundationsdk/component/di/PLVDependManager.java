// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: the SDK's dependency store: one instance of a class per page.
package com.plv.foundationsdk.component.di;

import java.util.HashMap;
import java.util.Map;

public final class PLVDependManager {

    private static final PLVDependManager INSTANCE = new PLVDependManager();

    private final Map<Object, Map<Class<?>, Object>> stores = new HashMap<>();
    private Object currentStore = this;

    private PLVDependManager() {
    }

    public static PLVDependManager getInstance() {
        return INSTANCE;
    }

    /** Makes the store of this owner (a page) the one that get() serves from. */
    public synchronized PLVDependManager switchStore(Object owner) {
        currentStore = owner;
        return this;
    }

    /** Adds a module of providers to the current store; get() makes each instance on first use, so nothing is kept. */
    public PLVDependManager addModule(Object module) {
        return this;
    }

    /** The store's single instance of the class, made with its no-argument constructor on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> clazz) {
        Map<Class<?>, Object> store = stores.computeIfAbsent(currentStore, k -> new HashMap<>());
        Object instance = store.get(clazz);
        if (instance == null) {
            try {
                java.lang.reflect.Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot provide " + clazz.getName(), e);
            }
            store.put(clazz, instance);
        }
        return (T) instance;
    }
}
