package di.providers;

public final class DoubleCheck<T> implements javax.inject.Provider<T>, dagger.Lazy<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile javax.inject.Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(javax.inject.Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static Object checkResult(Object currentInstance, Object newInstance) {
        boolean initialized = currentInstance != UNINITIALIZED;
        if (!initialized || currentInstance == newInstance) {
            return newInstance;
        }
        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
    }

    public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> provider(P delegate) {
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

    public static <P extends javax.inject.Provider<T>, T> dagger.Lazy<T> lazy(P delegate) {
        if (delegate instanceof dagger.Lazy) {
            return (dagger.Lazy) delegate;
        }
        if (delegate == null) {
            throw new NullPointerException();
        }
        return new DoubleCheck<>(delegate);
    }
}
