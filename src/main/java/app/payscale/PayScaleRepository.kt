package app.payscale

/** Holds the pay-scale API ([api], a PayScaleSeenSender) and the job last started with it. */
class PayScaleRepository(api: Any?) : core.StateHolder(api)
