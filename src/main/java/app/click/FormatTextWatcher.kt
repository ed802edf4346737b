/*
 * Text watcher that reformats input while it is typed. Kind 0 splits digits into groups of four
 * with spaces, and any other kind puts a slash after two digits. Its own edits trigger
 * afterTextChanged again, but the new length fails the check, so it does not loop.
 */
package app.click

import android.text.Editable
import android.text.TextWatcher

class FormatTextWatcher(val kind: Int) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        when (kind) {
            // groups digits in blocks of four separated by spaces
            0 -> {
                val editable = s

                // Runs at lengths 5, 10, 15 and so on. Typing a fifth digit into "1234" gives
                // "12345", a single token, so a space is inserted before the last digit: "1234 5".
                // Once three spaces exist there are four tokens and no more spaces are added.
                if ((editable.length > 0) && (editable.length % 5 == 0)) {
                    val lastChar = editable[editable.length - 1]

                    // Backspacing "1234 5" leaves "1234 ", and that trailing space is removed as
                    // well.
                    if (lastChar == ' ') {
                        editable.delete(editable.length - 1 , editable.length)
                    }

                    if (Character.isDigit(lastChar)) {
                        val tokens = editable.toString().split(Regex(" ".toString()))

                        if (tokens.size <= 3) {
                            editable.insert(editable.length - 1 , " ".toString())
                        }
                    }
                }
            }

            // inserts a slash after the first two digits
            else -> {
                val editable = s

                // "123" becomes "12/3", while backspacing "12/3" to "12/" also drops the slash.
                if (editable.length == 3) {
                    val lastChar = editable[editable.length - 1]

                    if (lastChar == '/') {
                        editable.delete(editable.length - 1 , editable.length)
                    }

                    if (Character.isDigit(lastChar)) {
                        editable.insert(editable.length - 1 , "/".toString())
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence , start: Int , count: Int , after: Int) {
    }

    override fun onTextChanged(s: CharSequence , start: Int , before: Int , count: Int) {
    }
}
