package settings

/** Which reports are collected: crash reports, ANRs and build ids. */
class FeatureFlags(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)
