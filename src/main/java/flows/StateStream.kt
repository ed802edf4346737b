package flows

/** A stream of values. */
typealias StateStream = kotlinx.coroutines.flow.Flow<Any?>
