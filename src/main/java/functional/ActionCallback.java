package functional;

/**
 * An action with no argument, such as a callback run once something is done.
 */
public interface ActionCallback {

    void invoke();
}
