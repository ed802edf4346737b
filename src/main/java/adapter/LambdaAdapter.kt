package adapter

/** Passes a callback on to its [target]. */
class LambdaAdapter(@JvmField val target: Any?)
