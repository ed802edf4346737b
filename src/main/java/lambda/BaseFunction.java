package lambda;

/** The common type of the function interfaces: a Kotlin function. */
public interface BaseFunction extends kotlin.Function<Object> {
}
