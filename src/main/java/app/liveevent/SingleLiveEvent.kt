/*
 * Wraps every observer registered through d or e in a OnceObserver and keeps those wrappers in
 * observerWrappers, so that j can arm all of them before passing a value on. A wrapper forwards at
 * most one onChanged per arming, so each observer gets a value once and further deliveries are
 * dropped until the next j. i accepts either a wrapper or the original observer.
 */
package app.liveevent

import androidx.lifecycle.L_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import preferences.PreferenceKeys

class SingleLiveEvent : L_2() {
    private val sources = q.f_2()
    private val observerWrappers = u.f_2(null)

    override fun d(owner: LifecycleOwner, observer: Observer<Any?>) {
        // Each registration makes a new wrapper, so registering the same observer twice leaves two
        // wrappers in the list.
        val wrapper = OnceObserver(observer)
        observerWrappers.add(wrapper)
        super.d(owner, wrapper)
    }

    override fun e(observer: Observer<Any?>) {
        val wrapper = OnceObserver(observer)
        observerWrappers.add(wrapper)
        super.e(wrapper)
    }

    override fun f() {
        for (entry in sources) {
            PreferenceKeys.unsupported((entry as Map.Entry<*, *>).value)
            throw NullPointerException()
        }
    }

    override fun g() {
        for (entry in sources) {
            PreferenceKeys.unsupported((entry as Map.Entry<*, *>).value)
            throw NullPointerException()
        }
    }

    // Removes the observer itself, or else the wrapper that was created for it.
    override fun i(observer: Observer<Any?>) {
        val wrappers = this.observerWrappers
        if (wrappers.remove(observer)) {
            super.i(observer)
        } else {
            // Only the first wrapper whose observer matches is removed; if none matches, super.i
            // is never called.
            val iterator = wrappers.iterator()
            while (true) {
                if (iterator.hasNext()) {
                    val next = iterator.next()
                    val wrapper = next as OnceObserver
                    if (wrapper.observer == observer) {
                        iterator.remove()
                        super.i(wrapper)
                        return
                    }
                } else {
                    return
                }
            }
        }
    }

    // Marks every wrapper as pending so that each observer gets the new value once.
    override fun j(value: Any?) {
        val iterator = observerWrappers.iterator()
        while (iterator.hasNext()) (iterator.next() as OnceObserver).pending = true

        super.j(value)
    }
}
