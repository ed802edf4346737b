package S6;

/** The app module instance held by the singleton component; its bindings are static. */
public final class e_2 {
    /** Which role this instance plays: 0 for the app module, 9 for the default corner size of app.shape.CornerDefaults. */
    public final int kind;

    public e_2() {
        this(0);
    }

    public e_2(int kind) {
        this.kind = kind;
    }
}
