package app.core

/**
 * Holds one repository for the coroutine that calls it, e.g. OrderRepository for the order lists,
 * barcode status changes and order completion.
 */
open class TagItemsFlowBinding(@JvmField val target: Any?) {
    /** The running call's job, if one was started. */
    @JvmField
    var job: Any? = null

    /** CustomTagItemsFlow's binding: the flow layout that holds the tags. */
    @JvmField
    var first: Any? = null

    /** A PDF view's animation manager (target is the PDFView): the zoom animation running, if any. */
    @JvmField
    var animator: Any? = null

    /** CustomTagItemsFlow's binding (kind 6): the layout root and its flow layout. */
    constructor(root: android.view.View, kind: Int, first: Any?) : this(root) {
        this.first = first
    }
}
