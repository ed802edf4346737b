package app.core

import android.view.View

/**
 * Merged view binding, switched on kind. Kind 2 is VoiceActivity's: root is the screen's
 * LinearLayout, firstView the mute icon, secondView the speaker icon, thirdView the
 * consumer's name.
 */
class EmojiMetadataRepo(
    @JvmField val root: View,
    @JvmField val firstView: View?,
    @JvmField val secondView: View?,
    @JvmField val thirdView: View?,
    @JvmField val kind: Int
)
