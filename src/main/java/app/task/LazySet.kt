package app.task

import inject.Provider

/**
 * A set of components filled lazily: providers queue in [providers] until [actualSet] is made,
 * after which each new provider's value goes straight into it (DispatchRunnable kind 1).
 */
class LazySet {
    @JvmField
    val providers: MutableSet<Provider> = HashSet()

    @JvmField
    @Volatile
    var actualSet: MutableSet<Any?>? = null
}
