/*
 * Wraps a platform KeyEvent as a value whose equality, hash code and text all delegate to the
 * wrapped event.
 */
package app.input

import android.view.KeyEvent

class KeyEventHolder(
    @JvmField val nativeKeyEvent: KeyEvent
) {
    override fun equals(other: Any?): Boolean {
        return other is KeyEventHolder && nativeKeyEvent == other.nativeKeyEvent
    }

    override fun hashCode(): Int {
        return nativeKeyEvent.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=" + nativeKeyEvent + ")"
    }
}
