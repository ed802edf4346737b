/*
 * Declares the contract for exposing a NativeTargetAimerViewfinder: implementers supply _impl, and
 * the default _viewfinderImpl gets the generic NativeViewfinder from it through asViewfinder.
 */
package com.belritra.datacapture.core.ui.viewfinder

import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NativeTargetAimerViewfinder
import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NativeViewfinder
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyAdapter

@ProxyAdapter(NativeTargetAimerViewfinder::class)
interface TargetAimerViewfinderProxy : Viewfinder {

    @NativeImpl
    fun _impl(): NativeTargetAimerViewfinder

    @NativeImpl
    override fun _viewfinderImpl(): NativeViewfinder = _impl().asViewfinder()
}
