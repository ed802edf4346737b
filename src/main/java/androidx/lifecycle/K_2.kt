package androidx.lifecycle

/**
 * The app's live data (moved here by the shrinker): f() runs when the first observer becomes
 * active, g() when the last one goes inactive.
 */
abstract class K_2 : MutableLiveData<Any?>() {
    open fun f() {}

    open fun g() {}

    override fun onActive() {
        f()
    }

    override fun onInactive() {
        g()
    }
}
