package holder

/** Holds the listener that a posted event is delivered to. */
class ComponentHolder(@JvmField val listener: Any?)
