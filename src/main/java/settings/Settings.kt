package settings

import session.SessionLimits

/** Crash-report settings, valid until [expiresAtMillis]. */
class Settings(
    val expiresAtMillis: Long,
    val sessionLimits: SessionLimits,
    val featureFlags: FeatureFlags,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int
)
