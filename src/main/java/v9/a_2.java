package v9;

/**
 * Double-checked provider: a(p) wraps p so that its value is created once, on the first get(), and
 * then returned on every later call.
 */
public final class a_2<T> implements b_2<T> {
    private static final Object UNINITIALIZED = new Object();

    private volatile b_2<T> provider;
    private volatile Object instance = UNINITIALIZED;

    private a_2(b_2<T> provider) {
        this.provider = provider;
    }

    public static <T> b_2<T> a(b_2<T> delegate) {
        if (delegate instanceof a_2) {
            return delegate;
        }
        return new a_2<T>(delegate);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    instance = result;
                    // The value is kept, so the delegate is no longer needed.
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
