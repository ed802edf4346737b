/*
 * Stores the given function cast to Lambda, so any other function type throws ClassCastException.
 */
package app.wrapper

import kotlin.jvm.internal.Lambda

class FunctionReferenceHolder(function: () -> Any?) {

    public val function: Lambda<*> = function as Lambda<*>
}
