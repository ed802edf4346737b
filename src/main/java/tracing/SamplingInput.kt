package tracing

/** What a sampling decision is made for: the transaction context. */
class SamplingInput(@JvmField val transactionContext: Any?)
