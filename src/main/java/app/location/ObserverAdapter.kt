package app.location

import androidx.lifecycle.M_2
import kotlin.jvm.internal.FunctionAdapter

/**
 * @property function the function to be called on event
 * @constructor creates an ObserverAdapter with the given function
 */
class ObserverAdapter(val function: LocationUpdateHandler) : M_2, FunctionAdapter {
    /**
     * Calls the specified function with the given [value].
     *
     * @param value the value to be passed to the function.
     */
    override fun a(value: Any?) {
        function.invoke(value)
    }

    /**
     * The function that this object is wrapping.
     *
     * @return The function that this object is wrapping.
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when the other object is also an observer and a function adapter
     * whose function delegate equals this object's function.
     *
     * @return `true` if this object is equal to the other object, `false` otherwise.
     */
    override fun equals(other: Any?): Boolean {
        // Equality follows the wrapped function, so a new adapter around the same handler matches
        // an existing one. LocationUpdateHandler does not override equals, so this means the same
        // instance.
        return if (other is M_2 && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Returns the hash code for this object. The hash code is a hash of the `function` field of this object.
     *
     * @return The hash code of this object.
     */
    override fun hashCode(): Int {
        // Uses the same field as equals so equal adapters share a hash code.
        return function.hashCode()
    }
}
