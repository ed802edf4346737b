/*
 * Lookup tables that turn enum constants into dense case numbers, as used by a switch statement.
 * The Status table is indexed by ordinal and is the only one kept in a field.
 */
package app.main.listeners;

import eu.garlatra.domain.models.Status;

import screen.ScreenType;

public abstract class StatusSwitchMap {
    /**
     * Maps SUCCESS to 1 and ERROR to 2, and leaves every other status at 0. A switch on ERROR
     * reads this array at ERROR.ordinal() and gets 2.
     */
    public static final int[] $SwitchMap$eu$garlatra$domain$models$Status;

    static {
        int[] statusMap = new int[Status.values().length];
        // Catching NoSuchFieldError lets the table still load when a constant is absent at
        // runtime; that entry simply stays 0.
        try {
            statusMap[Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$eu$garlatra$domain$models$Status = statusMap;
        // This table is built but never stored.
        int[] screenTypeMap = new int[ScreenType.values().length];
        try {
            screenTypeMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            io.sentry.hints.i_2 companion = ScreenType.Companion;
            screenTypeMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            io.sentry.hints.i_2 companion = ScreenType.Companion;
            screenTypeMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            io.sentry.hints.i_2 companion = ScreenType.Companion;
            screenTypeMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            io.sentry.hints.i_2 companion = ScreenType.Companion;
            screenTypeMap[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            io.sentry.hints.i_2 companion = ScreenType.Companion;
            screenTypeMap[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            io.sentry.hints.i_2 companion = ScreenType.Companion;
            screenTypeMap[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            io.sentry.hints.i_2 companion = ScreenType.Companion;
            screenTypeMap[8] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            io.sentry.hints.i_2 companion = ScreenType.Companion;
            screenTypeMap[0] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
