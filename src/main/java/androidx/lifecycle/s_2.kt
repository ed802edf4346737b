package androidx.lifecycle

import java.util.concurrent.CopyOnWriteArrayList
import observers.RegisteredObserver

/** A list of registered observers (shrunk name); c removes one. */
class s_2 {
    @JvmField
    val observers: MutableList<RegisteredObserver> = CopyOnWriteArrayList()

    fun c(observer: RegisteredObserver) {
        observers.remove(observer)
    }
}
