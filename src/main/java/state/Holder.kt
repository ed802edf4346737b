package state

/** Holds one value, e.g. the callback a result is handed to. */
class Holder(@JvmField var value: Any?)
