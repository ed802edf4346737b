package state

/** A Compose state holding whether something is ready. */
typealias StateValue = androidx.compose.runtime.State<Boolean>
