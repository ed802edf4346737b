/*
 * Returns one reading of the state's items, chosen by kind: whether there is more than one item,
 * emptiness, the record's current value, CollectionHelpers.toList of the items, or else the size.
 */
package app.state

import app.collections.CollectionHelpers

class ListStateLambda<T>(
    private val state: ListState<T>,
    private val kind: Int
) : kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> state.items.size > 1
        1 -> state.items.isEmpty()
        2 -> state.items.record().value
        3 -> CollectionHelpers.toList(state.items)
        else -> state.items.size
    }
}
