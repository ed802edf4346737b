// Stand-in for io.sentry.SentryOptions of the Sentry SDK, which is not in the build: only the options the app reads, at their defaults.
package io.sentry;

public class SentryOptions {
    /** Reports how far behind event sending is; a() is the number of times the sample rate is halved. */
    public static final class BackpressureMonitor {
        public int a() {
            return 0;
        }
    }

    private final BackpressureMonitor backpressureMonitor = new BackpressureMonitor();
    private SentryLevel diagnosticLevel = SentryLevel.DEBUG;
    private boolean debug;
    private Double tracesSampleRate;
    private Double profilesSampleRate;
    private Boolean enableTracing;

    public SentryLevel getDiagnosticLevel() {
        return diagnosticLevel;
    }

    public boolean isDebug() {
        return debug;
    }

    public Object getTracesSampler() {
        return null;
    }

    public Double getTracesSampleRate() {
        return tracesSampleRate;
    }

    public Object getProfilesSampler() {
        return null;
    }

    public Double getProfilesSampleRate() {
        return profilesSampleRate;
    }

    public Boolean getEnableTracing() {
        return enableTracing;
    }

    public BackpressureMonitor getBackpressureMonitor() {
        return backpressureMonitor;
    }
}
