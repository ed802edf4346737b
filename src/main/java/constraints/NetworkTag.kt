package constraints

/** The log tag of the network constraint. */
object NetworkTag {
    const val TAG = "WM-NetworkRequestCons"
}
