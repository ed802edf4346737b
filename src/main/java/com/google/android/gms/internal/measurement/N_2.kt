package com.google.android.gms.internal.measurement

/** The app's shared helpers (moved here by the shrinker). */
object N_2 {
    /** Joins three parts into one string. */
    @JvmStatic
    fun l(first: Any?, second: Any?, third: Any?): String = "$first$second$third"

    /** Inflates [layoutId] with [parent]'s context; [label] names the call for error messages. */
    @JvmStatic
    fun i(parent: android.view.ViewGroup, layoutId: Int, root: android.view.ViewGroup?, attachToRoot: Boolean, label: String): android.view.View =
        android.view.LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)

    /** Fails when [value], the parameter [name], is null. */
    @JvmStatic
    fun r(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }

    /**
     * Creates the composition's coroutine scope on [context], a child of its job, and stores it
     * in the current remembered slot of [composer].
     */
    @JvmStatic
    fun j(context: kotlin.coroutines.CoroutineContext, composer: runtime.ComposeContextImpl): runtime.ScopeHolder {
        val holder = runtime.ScopeHolder(kotlinx.coroutines.CoroutineScope(context + kotlinx.coroutines.Job(context[kotlinx.coroutines.Job])))
        composer.updateRememberedValue(holder)
        return holder
    }
}
