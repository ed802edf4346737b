package functional;

/**
 * An action that takes one value, such as a clicked view or a parent view group.
 */
public interface ValueCallback {

    void invoke(Object value);
}
