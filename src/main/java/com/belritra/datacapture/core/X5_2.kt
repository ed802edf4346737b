package com.belritra.datacapture.core

import java.util.concurrent.CopyOnWriteArrayList

/** The capture SDK's own class (shrunk name): hands each item to its listeners on the main thread. */
class X5_2 {
    fun interface Listener {
        fun onItem(item: y6_2)
    }

    @JvmField
    val listeners = CopyOnWriteArrayList<Listener>()

    companion object {
        @JvmStatic
        fun a(target: X5_2, item: y6_2) {
            for (listener in target.listeners) {
                listener.onItem(item)
            }
        }
    }
}
