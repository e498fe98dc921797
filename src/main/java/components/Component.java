package components;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** A component registered under the types it provides, here one that hands out a fixed instance. */
public final class Component<T> {

    private final Set<Class<? super T>> providedTypes;
    private final T instance;

    private Component(Set<Class<? super T>> providedTypes, T instance) {
        this.providedTypes = providedTypes;
        this.instance = instance;
    }

    /** A component that provides the given instance under the given types. */
    @SafeVarargs
    public static <T> Component<T> ofInstance(T instance, Class<T> type, Class<? super T>... moreTypes) {
        Set<Class<? super T>> types = new LinkedHashSet<>();
        types.add(type);
        types.addAll(Arrays.asList(moreTypes));
        return new Component<>(Collections.unmodifiableSet(types), instance);
    }

    public Set<Class<? super T>> getProvidedTypes() {
        return providedTypes;
    }

    public T getInstance() {
        return instance;
    }
}
