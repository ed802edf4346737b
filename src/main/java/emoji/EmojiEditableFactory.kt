package emoji

import android.text.Editable
import androidx.emoji2.text.SpannableBuilder

/**
 * Makes the editables of emoji-aware text fields: when the platform's layout change watcher class
 * is known ([changeWatcherClass]), the editable keeps that watcher's spans working around emoji
 * spans. One shared [instance], made under [LOCK].
 */
class EmojiEditableFactory : Editable.Factory() {
    override fun newEditable(source: CharSequence): Editable {
        val watcherClass = changeWatcherClass
        return if (watcherClass != null) SpannableBuilder.create(watcherClass, source) else super.newEditable(source)
    }

    companion object {
        @JvmField
        val LOCK = Any()

        @JvmField
        @Volatile
        var instance: EmojiEditableFactory? = null

        @JvmField
        var changeWatcherClass: Class<*>? = null
    }
}
