package app.picking

/** A picking screen whose confirmation dialog was answered with OK. */
interface PickingFragment {
    fun onConfirmed()
}
