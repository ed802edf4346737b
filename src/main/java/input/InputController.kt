package input

/**
 * A text field's link to the keyboard: [pendingActions] are the requests not yet applied, handled
 * together by the posted [pendingCallback] (RunnableTask kind 27) through [imeHelper].
 */
class InputController(@JvmField val imeHelper: ImeHelper) {
    var pendingCallback: Runnable? = null

    val pendingActions = PendingActions()

    /** The requests in the order they came: the first [size] slots of [content]. */
    class PendingActions {
        var content: Array<InputAction?> = arrayOfNulls(16)
            private set

        var size = 0
            private set

        fun add(action: InputAction) {
            if (size == content.size) content = content.copyOf(size * 2)
            content[size++] = action
        }

        fun clear() {
            content.fill(null, 0, size)
            size = 0
        }
    }

    /** The view that takes input, its InputMethodManager (made on first use) and its keyboard. */
    class ImeHelper(@JvmField val view: Any?, @JvmField val inputMethodManager: Lazy<Any?>, @JvmField val keyboardRef: Any?)
}
