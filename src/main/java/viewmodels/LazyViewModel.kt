package viewmodels

/** A view model obtained lazily from a store, a factory and creation extras. */
typealias LazyViewModel<VM> = androidx.lifecycle.ViewModelLazy<VM>
