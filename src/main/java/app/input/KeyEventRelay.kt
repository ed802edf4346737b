/*
 * Forwards pre- and post-key dispatch to optional callbacks, wrapping each event in a new
 * KeyEventHolder; with no callback set, the event is reported unhandled.
 */
package app.input

import android.view.KeyEvent

import node.ModifierNode

class KeyEventRelay : ModifierNode(), ClickListener {
    var preCallback: ((KeyEventHolder) -> Boolean)? = null
    var postCallback: ((KeyEventHolder) -> Boolean)? = null

    override fun dispatchPreKey(event: KeyEvent): Boolean = preCallback?.invoke(KeyEventHolder(event)) ?: false

    override fun dispatchPostKey(event: KeyEvent): Boolean = postCallback?.invoke(KeyEventHolder(event)) ?: false
}
