package handwriting

import androidx.compose.ui.platform.ViewConfiguration

/** How far (px) a stylus moves before it counts as handwriting; Compose's default of 2 px. */
val ViewConfiguration.handwritingSlop: Float
    get() = 2f
