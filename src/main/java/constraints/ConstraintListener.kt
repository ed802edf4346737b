package constraints

/** Told of each new state of a tracked constraint. */
fun interface ConstraintListener {
    fun onConstraintChanged(newValue: Any?)
}
