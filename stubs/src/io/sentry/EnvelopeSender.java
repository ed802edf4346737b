// Stand-in for io.sentry.EnvelopeSender of the Sentry SDK, which is not in the build: with no SDK to send through, cached envelopes stay where they are.
package io.sentry;

import java.io.File;

public final class EnvelopeSender {
    public EnvelopeSender(IHub hub, ISerializer serializer, ILogger logger, long flushTimeoutMillis, int maxQueueSize) {
    }

    /** Would send each envelope file of the directory; the stand-in sends nothing. */
    public void processDirectory(File directory) {
    }
}
