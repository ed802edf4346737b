/*
 * Fragment base that casts its host to BaseActivity in onAttach; mActivity is unset before attach.
 */
package fragment

import android.content.Context

import androidx.fragment.app.G_2

import app.base.BaseActivity

abstract class BaseActivityFragment : G_2() {
    lateinit var mActivity: BaseActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as BaseActivity
    }
}
