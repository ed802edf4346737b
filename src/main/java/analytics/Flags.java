package analytics;

/** Feature flags of the measurement code read when registering a trigger fails. */
public enum Flags {
    RETRY_TRIGGERS,
    CLASSIFY_TRIGGER_ERRORS
}
