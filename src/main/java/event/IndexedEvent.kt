package event

/** An analytics event: when it happened, its payload and the kind of payload. */
class IndexedEvent(@JvmField val eventTime: Any?, @JvmField val payload: Any?, @JvmField val kind: Int)
