package lazy;

/**
 * A {@link Lazy} made from an initializer function.
 */
public interface LazyValue extends Lazy {
}
