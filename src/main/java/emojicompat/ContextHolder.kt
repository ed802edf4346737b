package emojicompat

import androidx.emoji2.text.EmojiCompat

/** The app's EmojiCompat: its load state (1 = loaded) and the callbacks told when loading ends. */
class ContextHolder private constructor(private val emojiCompat: EmojiCompat) {
    fun loadState(): Int = emojiCompat.loadState

    fun registerCallback(callback: EmojiCompat.InitCallback) = emojiCompat.registerInitCallback(callback)

    companion object {
        fun get(): ContextHolder = ContextHolder(EmojiCompat.get())
    }
}
