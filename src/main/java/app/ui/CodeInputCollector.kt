/*
 * Routes every value emitted by a flow to one of nine behaviours, chosen by the classId fixed at
 * construction and applied to a target cast to the type that branch expects. Branches 0 and 2
 * ignore the value and act on the target's views. The others store, forward or send it, and the
 * default branch records it and then ends collection by throwing. A target of the wrong type
 * throws ClassCastException on the first emit.
 */
package app.ui

import android.os.Build
import android.view.View
import app.callbacks.BarcodeCountEventListener
import app.component.AtStoreContinuation
import app.component.ComponentHolder
import app.flow.ForwardedValue
import app.scan.ScanResult
import app.scan.ScanStateAction
import app.scan.ScanViewModel
import app.scan.SendItem
import app.status.Status
import app.status.StatusHolder
import app.sync.ChangeNotifyContinuation
import app.sync.PathRelativeVertical
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.FlowCollector

class CodeInputCollector(
    private val classId: Int,
    private val target: Any?
) : FlowCollector<Any?> {

    /**
     * A PathRelativeVertical is always paired with id 5, so its values go to offer.
     */
    constructor(channel: PathRelativeVertical) : this(5, channel)

    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> {
                // enable the confirm button once the full code is entered
                target as ForgotPasswordFragment

                // Exactly six characters enables confirm and hides the error; with five or seven
                // it only disables confirm, leaving the error text's visibility as it was.
                if (target.binding!!.codeInput.getText().length == 6) {
                    target.binding!!.errorText.visibility = View.INVISIBLE
                    target.binding!!.confirmButton.isEnabled = true
                } else {
                    target.binding!!.confirmButton.isEnabled = false
                }
            }

            1 -> {
                (target as BarcodeCountEventListener).counter.set((value as Number).toFloat())
            }

            2 -> {
                target as ComponentHolder

                // Registration happens only on API level 34 and above; on older devices the
                // emission does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    AtStoreContinuation.instance.register(
                        target.getHost(),
                        target.view as View
                    )
                }
            }

            3 -> {
                target as StatusHolder

                val status = value as Status

                target.statusRef.set(status)
            }

            4 -> {
                target as HasCodeInput

                val item = value as ForwardedValue

                // The item goes to emitter before inputHolder, and if emit suspends, forwarding
                // waits for it.
                target.emitter.emit(item)

                target.inputHolder.forward(item)
            }

            5 -> {
                target as PathRelativeVertical

                target.offer(value)
            }

            6 -> {
                target as ScanStateAction

                // A closed sink drops the item silently instead of failing the whole collection.
                try {
                    target.sink.send(value as SendItem)
                } catch (_: ClosedSendChannelException) {
                }
            }

            7 -> {
                target as ChangeNotifyContinuation

                target.notifyChanged(value as Unit)
            }

            8 -> {
                target as ScanViewModel

                val scanResult = value as ScanResult

                target.state.value = scanResult
            }

            else -> {
                // The value is stored in the ref before the throw, so the caller still holds it
                // after AbortFlowException stops the flow.
                target as Ref.ObjectRef<Any?>
                target.element = value
                throw AbortFlowException(this)
            }
        }
    }

}
