// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.core.ui.viewfinder

import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NativeTargetAimerViewfinder

internal class TargetAimerViewfinderProxyAdapter(
    private val impl: NativeTargetAimerViewfinder
) : TargetAimerViewfinderProxy {
    override fun _impl(): NativeTargetAimerViewfinder = impl
}
