package app.scan

import androidx.fragment.app.G_2
import app.base.BaseActivity

/** Base of the add-product scan screens. */
abstract class BarcodeBaseFragment : G_2() {
    /** The host activity; throws when the fragment is not attached. */
    fun requireHostActivity(): BaseActivity = requireBaseActivity()
}
