package androidx.fragment.app

import app.base.BaseActivity

/** The app's base fragment (moved here by the shrinker): every screen fragment is hosted by a BaseActivity. */
abstract class G_2 : Fragment() {
    /** The host activity; throws when the fragment is not attached to a BaseActivity. */
    fun requireBaseActivity(): BaseActivity = requireActivity() as BaseActivity

    /** The same host activity, under the name most screens use. */
    fun hostActivity(): BaseActivity = requireBaseActivity()

    /** The same host activity, under the names the delivery screens use. */
    val baseActivity: BaseActivity get() = requireBaseActivity()

    fun baseActivity(): BaseActivity = requireBaseActivity()

    /** The context the fragment is attached to; throws when it is not attached. */
    fun l(): android.content.Context = requireContext()
}
