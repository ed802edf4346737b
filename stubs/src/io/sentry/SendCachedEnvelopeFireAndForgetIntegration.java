// Stand-in for io.sentry.SendCachedEnvelopeFireAndForgetIntegration of the Sentry SDK, which is not in the build: only its two nested interfaces.
package io.sentry;

public final class SendCachedEnvelopeFireAndForgetIntegration {
    /** Sends what was cached, once. */
    public interface SendFireAndForget {
        void send();
    }

    /** Makes the sender for a hub and its options, or null when there is nothing to send from. */
    public interface SendFireAndForgetFactory {
        SendFireAndForget create(IHub hub, SentryOptions options);

        /** Whether a cache directory is set. */
        default boolean hasValidPath(String dirPath, ILogger logger) {
            if (dirPath == null || dirPath.isEmpty()) {
                logger.log(SentryLevel.INFO, "No cached dir path is defined in options.");
                return false;
            }
            return true;
        }
    }
}
