package androidx.lifecycle

/**
 * The app's live data base (moved here by the shrinker). The lifecycle methods go through the
 * shrunk names, so a subclass overriding them sees every call: d observe, e observeForever,
 * f onActive, g onInactive, i removeObserver, j setValue.
 */
open class L_2 : MediatorLiveData<Any?>() {

    @Suppress("UNCHECKED_CAST")
    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) = d(owner, observer as Observer<Any?>)

    open fun d(owner: LifecycleOwner, observer: Observer<Any?>) {
        super.observe(owner, observer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeForever(observer: Observer<in Any?>) = e(observer as Observer<Any?>)

    open fun e(observer: Observer<Any?>) {
        super.observeForever(observer)
    }

    override fun onActive() = f()

    open fun f() {
        super.onActive()
    }

    override fun onInactive() = g()

    open fun g() {
        super.onInactive()
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeObserver(observer: Observer<in Any?>) = i(observer as Observer<Any?>)

    open fun i(observer: Observer<Any?>) {
        super.removeObserver(observer)
    }

    override fun setValue(value: Any?) = j(value)

    open fun j(value: Any?) {
        super.setValue(value)
    }
}
