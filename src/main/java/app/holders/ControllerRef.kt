package app.holders

/** A reference to the crash controller handed to continuations. */
class ControllerRef(@JvmField val controller: Any?)
