// Stand-in for io.sentry.ILogger of the Sentry SDK, which is not in the build; the app calls it by the shrunk names b, d, n and q.
package io.sentry;

public interface ILogger {
    /** Logs a throwable with a formatted message. */
    void b(SentryLevel level, Throwable throwable, String message, Object... args);

    /** Logs a message with a throwable. */
    void d(SentryLevel level, String message, Throwable throwable);

    /** Logs a formatted message. */
    void n(SentryLevel level, String message, Object... args);

    /** Whether messages of this level are logged. */
    boolean q(SentryLevel level);

    default void log(SentryLevel level, String message, Object... args) {
        n(level, message, args);
    }
}
