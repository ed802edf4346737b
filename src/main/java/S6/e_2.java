package S6;

/** The app module instance held by the singleton component; its bindings are static. */
public final class e_2 {
}
