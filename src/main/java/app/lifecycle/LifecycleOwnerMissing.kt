/*
 * Default for the lifecycle-owner local, and it always throws IllegalStateException when called.
 */
package app.lifecycle

import androidx.lifecycle.LifecycleOwner

internal fun missing(): LifecycleOwner {
    error("CompositionLocal LocalLifecycleOwner not present")
}
