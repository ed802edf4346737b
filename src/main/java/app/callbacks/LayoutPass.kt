package app.callbacks

/**
 * The root view of a composed screen: after a change it measures and lays out [owner] again and then
 * checks its semantics (RunnableTask kind 11); [semanticsCheckPending] stays set until both ran.
 */
abstract class LayoutPass {
    var semanticsCheckPending: Boolean = false

    abstract val owner: Owner

    abstract fun checkForSemanticsChanges()

    interface Owner {
        fun measureAndLayout(sendPointerUpdate: Boolean)
    }
}
