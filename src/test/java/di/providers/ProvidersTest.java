/*
 * Unit tests for DoubleCheck and InstanceFactory. They check that a wrapped delegate runs once and
 * its first result is reused, that a provider or Lazy that is already a DoubleCheck is returned
 * unwrapped, that null input throws, and that a delegate which re-enters its own wrapper and
 * yields a second instance throws IllegalStateException.
 */
package di.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import javax.inject.Provider;

import org.junit.Test;

public class ProvidersTest {
    /**
     * Returns a new Object on every call and counts the calls, so a repeated delegate call would
     * show in calls and break assertSame.
     */
    private static final class Counting implements Provider<Object> {
        int calls;

        @Override
        public Object get() {
            calls++;
            return new Object();
        }
    }

    @Test
    public void doubleCheckAsksTheDelegateOnce() {
        Counting delegate = new Counting();
        Provider<Object> provider = DoubleCheck.provider(delegate);

        Object first = provider.get();

        assertSame(first, provider.get());
        assertEquals(1, delegate.calls);
    }

    @Test
    public void doubleCheckIsNotWrappedTwiceAndRejectsNull() {
        Provider<Object> provider = DoubleCheck.provider(new Counting());

        // Wrapping an already-wrapped provider returns the same object.
        assertSame(provider, DoubleCheck.provider(provider));
        assertThrows(NullPointerException.class, () -> DoubleCheck.provider(null));
    }

    @Test
    public void lazyWrapsAProviderAndKeepsALazy() {
        Counting delegate = new Counting();
        dagger.Lazy<Object> lazy = DoubleCheck.lazy(delegate);

        assertSame(lazy.get(), lazy.get());
        assertEquals(1, delegate.calls);
        DoubleCheck<Object> doubleCheck = new DoubleCheck<>(new Counting());
        assertSame(doubleCheck, DoubleCheck.lazy(doubleCheck));
    }

    @Test
    public void reentrantDelegateReturningAnotherInstanceThrows() {
        // The holder lets the delegate reach the wrapper built around it. The outer get() enters
        // the delegate, which calls the wrapper again; that inner call returns object 1, and the
        // outer call then returns a different object 2, which the test expects to throw.
        Provider<Object>[] self = new Provider[1];
        Provider<Object> delegate = new Provider<Object>() {
            boolean entered;

            @Override
            public Object get() {
                if (!entered) {
                    entered = true;
                    self[0].get();
                }
                return new Object();
            }
        };
        self[0] = DoubleCheck.provider(delegate);

        IllegalStateException e = assertThrows(IllegalStateException.class, () -> self[0].get());
        assertTrue(e.getMessage().contains("invoked recursively"));
    }

    @Test
    public void instanceFactoryGivesItsInstanceAndRejectsNull() {
        Object instance = new Object();

        assertSame(instance, InstanceFactory.of(instance).get());
        // The message is checked exactly.
        NullPointerException e = assertThrows(NullPointerException.class, () -> InstanceFactory.of(null));
        assertEquals("instance cannot be null", e.getMessage());
    }
}
