package collect

/** A list that is not changed after it is made. */
typealias FrozenList = List<Any?>
