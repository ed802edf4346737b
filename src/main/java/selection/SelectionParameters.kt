package selection

/**
 * Which track types a player plays: [disabledTypes] are switched off, and [overriddenTypes] have a
 * track chosen by hand instead of automatically.
 */
class SelectionParameters(builder: SelectionParametersBuilder) {
    @JvmField
    val disabledTypes: Set<Int> = HashSet(builder.disabledTypes)

    @JvmField
    val overriddenTypes: Set<Int> = HashSet(builder.overriddenTypes)

    /** No type disabled or chosen by hand. */
    constructor() : this(SelectionParametersBuilder())
}
