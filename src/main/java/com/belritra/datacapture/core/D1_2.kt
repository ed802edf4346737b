package com.belritra.datacapture.core

/** The capture SDK's own class (shrunk name): a pending update, applied on the main thread. */
class D1_2(@JvmField var update: Runnable?) {
    companion object {
        /** Applies the pending update once. */
        @JvmStatic
        fun c(holder: D1_2) {
            val update = holder.update ?: return
            holder.update = null
            update.run()
        }
    }
}
