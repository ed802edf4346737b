package app.ui.support

import eu.garlatra.picker.R

/** Pictures shown while a list's remote picture loads. */
object ImageDefaults {
    @JvmField
    val PLACEHOLDER: Int = R.drawable.chat_image_placeholder
}
