package di.providers;

import b.u.N;

public final class InstanceFactory<T> implements d.a.b_2<T>, d.a_2<T> {

    public final T instance;

    static {
        new InstanceFactory<>(null);
    }

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    public static <T> d.a.b_2<T> of(T instance) {
        N.a(instance, "instance cannot be null");
        return new InstanceFactory<T>(instance);
    }

    @Override
    public T get() {
        return instance;
    }
}
