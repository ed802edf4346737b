package app.app

/**
 * Holds one repository for the coroutine that calls it, e.g. BundleRepository2 for declining a
 * bundle.
 */
open class ComponentHolder(@JvmField val target: Any?)
