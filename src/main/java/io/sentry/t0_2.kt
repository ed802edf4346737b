package io.sentry

/** The error reporter's outbox sender (shrunk name): reads envelope files and sends them to [hub]. */
class t0_2(
    @JvmField val hub: IHub,
    @JvmField val envelopeReader: IEnvelopeReader,
    @JvmField val serializer: ISerializer,
    @JvmField val logger: ILogger,
    @JvmField val flushTimeoutMillis: Long,
    @JvmField val maxQueueSize: Int
)
