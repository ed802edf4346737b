package androidx.lifecycle

/** The app's observer (moved here by the shrinker): a LiveData Observer whose callback is a(value). */
interface M_2 : Observer<Any?> {
    fun a(value: Any?)

    override fun onChanged(value: Any?) {
        a(value)
    }
}
