package com.google.android.gms.internal.measurement;

/** The app's string building helper (moved here by the shrinker). */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    /** Appends value and then end to builder, and returns the text. */
    public static String appendWithEnd(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
