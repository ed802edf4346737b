package selection

/** Builds new SelectionParameters, starting from [current] ones. */
class SelectionParametersBuilder() {
    @JvmField
    val disabledTypes = HashSet<Int>()

    @JvmField
    val overriddenTypes = HashSet<Int>()

    constructor(current: SelectionParameters) : this() {
        disabledTypes.addAll(current.disabledTypes)
        overriddenTypes.addAll(current.overriddenTypes)
    }

    /** Tracks of [type] go back to being chosen automatically. */
    fun clearType(type: Int) {
        overriddenTypes.remove(type)
    }

    /** Tracks of [type] are played again. */
    fun enableType(type: Int) {
        disabledTypes.remove(type)
    }
}
