package C5

/** The lazily created view model of a screen: ViewModelLazy(class, store, factory, extras). */
typealias LazyViewModel<VM> = androidx.lifecycle.ViewModelLazy<VM>
