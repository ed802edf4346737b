/*
 * Finds Throwable's public addSuppressed(Throwable) method by reflection, once, when the class is
 * initialized, and keeps it in addSuppressedMethod.
 */
package reflect

import java.lang.reflect.Method

abstract class SuppressionMethods {

    companion object {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val throwables = Throwable::class.java.methods
            val length = throwables.size
            var index = 0
            var found: Method? = null

            while (index < length) {
                val method = throwables[index]
                // Checking both the name and a single Throwable parameter means only the
                // one-argument overload can match.
                if (method.name == "addSuppressed"
                    && method.parameterTypes.size == 1
                    && method.parameterTypes[0] == Throwable::class.java
                ) {
                    found = method
                    break
                }

                ++index
            }

            // Stays null when Throwable has no such method, so callers must check before invoking.
            addSuppressedMethod = found

            // Looks up getSuppressed as well; the position found is not used
            var suppressedIndex = 0
            while (suppressedIndex < length && throwables[suppressedIndex].name != "getSuppressed") {
                ++suppressedIndex
            }
        }
    }
}
