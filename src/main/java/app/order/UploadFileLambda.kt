/*
 * Bundles an owner, a Long and a target into one function value whose kind selects what happens on
 * invoke. Kinds 0 to 2 upload a file with uploadMultipartFile, using the owner view model's
 * apiClient and a callback that fits that view model. Kind 3 places a Compose Placeable, aligned
 * inside a packed size. The first constructor takes the kind from its caller, and that kind must
 * match the view model's class, because invoke casts owner by kind and throws ClassCastException
 * on a mismatch; the second constructor always sets kind 3.
 */
package app.order

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.ViewModel
import app.layout.AlignedMeasurePolicy
import app.model.resource.Resource
import cydalix.CydaLixViewModel
import app.receipt.listeners.ReceiptViewModel
import app.upload.DeliveryReceiptUploadCallback
import app.upload.OrderUploadCallback
import app.upload.ReceiptUploadCallback
import eu.garlatra.data.net.uploadMultipartFile
import java.io.File

class UploadFileLambda : (Any?) -> Unit {
    private val kind: Int
    private val owner: Any
    private val value: Long
    private val target: Any

    constructor(viewModel: ViewModel, fileId: Long, file: File, kind: Int) {
        this.kind = kind
        owner = viewModel
        value = fileId
        target = file
    }

    constructor(policy: AlignedMeasurePolicy, placeable: Placeable, space: Long) {
        kind = 3
        owner = policy
        target = placeable
        value = space
    }

    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                // The input is only checked to be a Resource, and a non-Resource throws; its
                // contents are not used.
                input as Resource
                val viewModel = owner as OrderDetailsViewModel
                val callback = OrderUploadCallback(viewModel)
                val client = viewModel.apiClient
                uploadMultipartFile(value, target as File, client, callback)
            }

            1 -> {
                input as Resource
                val viewModel = owner as ReceiptViewModel
                val callback = ReceiptUploadCallback(viewModel)
                val client = viewModel.apiClient
                uploadMultipartFile(value, target as File, client, callback)
            }

            2 -> {
                input as Resource
                val viewModel = owner as CydaLixViewModel
                val callback = DeliveryReceiptUploadCallback(21, viewModel)
                val client = viewModel.apiClient
                uploadMultipartFile(value, target as File, client, callback)
            }

            else -> {
                // This kind only works inside a layout pass, where the input is the current
                // PlacementScope.
                val scope = input as Placeable.PlacementScope
                val alignment = (owner as AlignedMeasurePolicy).alignment
                val placeable = target as Placeable
                val size = IntSize(placeable.width, placeable.height)
                // The space is a packed size: width in the high 32 bits, height in the low 32 bits
                val space = IntSize((value shr 32).toInt(), value.toInt())
                with(scope) {
                    // The alignment is always computed for left-to-right layout, whatever the
                    // actual layout direction is.
                    placeable.place(alignment.align(size, space, LayoutDirection.Ltr))
                }
            }
        }
    }
}
