package controllers

/** Holds the [registry] that a listener is removed from. */
class ListenerHolder(@JvmField val registry: ListenerRegistry)
