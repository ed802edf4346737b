package com.belritra.datacapture.barcode;

/**
 * Indicator for the reason a session has ended.
 */
public enum SessionEndReason {

    /**
     * getValue returns the lowercase string given here, not the constant's name().
     */
    USER("user"),

    TIMEOUT("timeout");

    private final String value;

    SessionEndReason(String value) {
        this.value = value;
    }

public final String getValue() {
        return this.value;
    }
}
