package app.enums;

/** Sorts a touch mode (1 none, 2 zoom, 3 drag) for the move handling: 1 zoom, 2 drag, 0 anything else. */
public final class TouchState {
    private TouchState() {
    }

    public static int classify(final int mode) {
        switch (mode) {
            case 2:
                return 1;
            case 3:
                return 2;
            default:
                return 0;
        }
    }
}
