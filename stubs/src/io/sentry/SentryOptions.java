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

    /** Logs nothing, like the SDK's default logger. */
    private final ILogger logger = new ILogger() {
        @Override
        public void b(SentryLevel level, Throwable throwable, String message, Object... args) {
        }

        @Override
        public void d(SentryLevel level, String message, Throwable throwable) {
        }

        @Override
        public void n(SentryLevel level, String message, Object... args) {
        }

        @Override
        public boolean q(SentryLevel level) {
            return false;
        }
    };
    private final ISerializer serializer = new ISerializer() {
    };
    private String cacheDirPath;

    public ILogger getLogger() {
        return logger;
    }

    public ISerializer getSerializer() {
        return serializer;
    }

    /** How long a flush may wait, in milliseconds. */
    public long getFlushTimeoutMillis() {
        return 15000L;
    }

    /** How many envelopes may wait to be sent. */
    public int getMaxQueueSize() {
        return 30;
    }

    private final IEnvelopeReader envelopeReader = new IEnvelopeReader() {
    };

    public IEnvelopeReader getEnvelopeReader() {
        return envelopeReader;
    }

    /** The outbox directory under the cache directory; null when caching is off. */
    public String getOutboxPath() {
        if (cacheDirPath == null || cacheDirPath.isEmpty()) {
            return null;
        }
        return cacheDirPath + java.io.File.separator + "outbox";
    }

    /** Where envelopes are cached; null when caching is off. */
    public String getCacheDirPath() {
        return cacheDirPath;
    }

    private final java.util.List<io.sentry.J_2> scopeObservers = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The observers told of each change of a scope (J_2 is the app's scope observer type). */
    public java.util.List<io.sentry.J_2> getScopeObservers() {
        return scopeObservers;
    }
}
