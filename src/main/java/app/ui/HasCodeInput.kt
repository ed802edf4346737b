package app.ui

import app.flow.ForwardedValue
import kotlinx.coroutines.flow.FlowCollector

/** A screen part fed by code input values: each goes to [emitter], then [inputHolder] forwards it. */
interface HasCodeInput {
    val emitter: FlowCollector<ForwardedValue>
    val inputHolder: InputHolder

    /** Forwards an input value on to where it is used. */
    interface InputHolder {
        fun forward(item: ForwardedValue)
    }
}
