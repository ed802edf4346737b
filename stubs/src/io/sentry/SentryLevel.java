// Stand-in for io.sentry.SentryLevel of the Sentry SDK, which is not in the build; the app's shrunk copy of Sentry is called by its own member names.
package io.sentry;

public enum SentryLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    FATAL
}
