package com.belritra.datacapture.barcode

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import functional.ValueCallback
import java.lang.ref.WeakReference

/** Holds a parent view weakly and attaches a child view to it. */
class WeakViewParent {
    private var parentRef: WeakReference<ViewGroup>? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    val parentView: ViewGroup?
        get() = parentRef?.get()

    fun setParentView(parent: ViewGroup) {
        parentRef = WeakReference(parent)
    }

    /** Adds [view] to the parent, or a view made by [factory] when [view] is null. */
    fun attachView(factory: (Context) -> View, view: View?) {
        val parent = parentView ?: return
        val child = view ?: factory(parent.context)
        if (child.parent == null) parent.addView(child)
    }

    /** Runs [action] on the main thread. */
    fun runOnMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }

    companion object {
        /** Runs a posted block with the parent it was meant for. */
        @JvmStatic
        fun runWithParentContext(block: ValueCallback, parent: ViewGroup) {
            block.invoke(parent)
        }
    }
}
