package app.callbacks

import app.delivery.ScanFragment
import app.delivery.confirmButton

/**
 * A callback given a text (the shrinker merged several); [kind] says which. Kind 20: the typed
 * receipt barcode on the delivery scan screen, which can be confirmed once it is not empty.
 */
class KindCallback(private val kind: Int, private val target: Any) : (String) -> Unit {
    override fun invoke(text: String) {
        when (kind) {
            20 -> (target as ScanFragment).binding?.confirmButton?.isEnabled = text.isNotBlank()
        }
    }
}
