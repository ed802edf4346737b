package sheets

import kotlinx.coroutines.DisposableHandle

/** Holds a sheet's [value], the [updates] still to apply and the [disposable] of the running one. */
class StateHolder<T>(@JvmField var value: T) {
    @JvmField
    val updates: MutableList<SheetTarget> = ArrayList()

    @JvmField
    var disposable: DisposableHandle? = null
}
