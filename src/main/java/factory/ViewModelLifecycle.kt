package factory

/** The lifecycle of one view model built by the DI graph; cleared when that view model is cleared. */
class ViewModelLifecycle {
    @Volatile
    var isCleared = false
        private set

    fun clear() {
        isCleared = true
    }
}
