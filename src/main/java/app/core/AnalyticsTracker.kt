package app.core

import core.StateHolder

/**
 * The orders page's pay-scale use case (the DI code names it PayScaleSeenUseCase): it holds the
 * PayScaleSeenSender that MarkPayScaleSeenJob calls, and that job.
 */
open class AnalyticsTracker(api: Any?) : StateHolder(api)
