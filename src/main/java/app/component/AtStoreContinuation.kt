package app.component

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi

/** Lets stylus handwriting started on a view go to the editor that hosts it (API 34+). */
class AtStoreContinuation {
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    fun register(host: View, view: View) {
        host.setIsHandwritingDelegate(true)
        view.setHandwritingDelegatorCallback { host.requestFocus() }
    }

    companion object {
        @JvmField
        val instance = AtStoreContinuation()
    }
}
