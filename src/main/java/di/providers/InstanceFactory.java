package di.providers;

import dagger.internal.Preconditions;

public final class InstanceFactory<T> implements dagger.internal.Factory<T>, dagger.Lazy<T> {

    public final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    public static <T> dagger.internal.Factory<T> of(T instance) {
        Preconditions.checkNotNull(instance, "instance cannot be null");
        return new InstanceFactory<T>(instance);
    }

    @Override
    public T get() {
        return instance;
    }
}
