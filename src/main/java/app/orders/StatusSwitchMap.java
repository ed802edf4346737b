package app.orders;

import eu.garlatra.domain.models.Status;

// Maps each Status constant to its case number in a switch over Status
public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$eu$garlatra$domain$models$Status;

    static {
        // The array is sized to all constants; unlisted constants stay 0, which sends them to the
        // switch default.
        int[] ordinals = new int[Status.values().length];
        // If a constant is absent at run time, NoSuchFieldError is swallowed and that slot stays
        // 0.
        try {
            ordinals[Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$eu$garlatra$domain$models$Status = ordinals;
    }
}
