package app.scan

import app.base.BaseActivity

/** Base of the add-product scan screens. */
abstract class BarcodeBaseFragment : fragment.BaseActivityFragment() {
    /** The host activity; throws when the fragment is not attached. */
    fun requireHostActivity(): BaseActivity = requireBaseActivity()
}
