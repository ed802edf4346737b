package v9;

/** A provider: get() returns an instance of the binding. */
public interface b_2<T> {
    T get();
}
