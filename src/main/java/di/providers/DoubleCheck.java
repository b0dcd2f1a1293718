package di.providers;

public final class DoubleCheck<T> implements g.a.a_2<T>, d.a_2<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile g.a.a_2<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(g.a.a_2<T> delegate) {
        this.delegate = delegate;
    }

    public static Object checkResult(Object currentInstance, Object newInstance) {
        boolean initialized = currentInstance != UNINITIALIZED;
        if (!initialized || currentInstance == newInstance) {
            return newInstance;
        }
        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
    }

    public static <P extends g.a.a_2<T>, T> g.a.a_2<T> provider(P delegate) {
        if (delegate == null) {
            throw new NullPointerException();
        } else if (delegate instanceof DoubleCheck) {
            return delegate;
        } else {
            return new DoubleCheck<>(delegate);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    checkResult(this.instance, result);
                    this.instance = result;
                    this.delegate = null;
                }
            }
        }
        return (T) result;
    }

    public static <P extends g.a.a_2<T>, T> d.a_2<T> lazy(P delegate) {
        if (delegate instanceof d.a_2) {
            return (d.a_2) delegate;
        }
        if (delegate == null) {
            throw new NullPointerException();
        }
        return new DoubleCheck<>(delegate);
    }
}
