/*
 * Turns emoji typed into an EditText into EmojiCompat spans. When EmojiCompat is loaded,
 * onTextChanged processes just the changed range. While it is still loading, onTextChanged
 * registers initCallback, which later processes the whole editable and puts back the selection.
 */
package emoji

import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.widget.EditText
import androidx.emoji2.text.EmojiCompat

/**
 * Replaces the emoji typed into [editText] by emoji spans once EmojiCompat is loaded; while it
 * loads, the whole text is processed when it is ready.
 */
class EmojiTextWatcher(private val editText: EditText) : TextWatcher {
    private val initCallback = object : EmojiCompat.InitCallback() {
        override fun onInitialized() {
            val text = editText.editableText ?: return
            // The selection is read before processing because replacing spans can move it.
            // Selection reports -1 when there is none, so it is restored only when both ends are
            // set.
            val selectionStart = Selection.getSelectionStart(text)
            val selectionEnd = Selection.getSelectionEnd(text)
            EmojiCompat.get().process(text)
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(text, selectionStart, selectionEnd)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, after: Int) {
        // A deletion (before > after) adds no emoji, and text that is not Spannable can't carry
        // spans.
        if (editText.isInEditMode || !EmojiCompat.isConfigured() || before > after || s !is Spannable) {
            return
        }
        val emojiCompat = EmojiCompat.get()
        when (emojiCompat.loadState) {
            // Only the inserted range is processed: pasting 3 characters at index 5 processes 5 to
            // 8.
            EmojiCompat.LOAD_STATE_SUCCEEDED -> emojiCompat.process(s, start, start + after)
            EmojiCompat.LOAD_STATE_LOADING, EmojiCompat.LOAD_STATE_DEFAULT -> emojiCompat.registerInitCallback(initCallback)
        }
    }

    override fun afterTextChanged(s: Editable) {}
}
