package androidx.fragment.app

import io.sentry.ILogger
import io.sentry.t0_2
import java.io.File

/** The app's own class (moved here by the shrinker): sends the envelope files of [directory] through [sender]. */
class f_2(
    @JvmField val logger: ILogger,
    @JvmField val path: String,
    @JvmField val sender: t0_2,
    @JvmField val directory: File
)
