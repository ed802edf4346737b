/*
 * Exposes a NativeTargetAimerViewfinder as a public Viewfinder. Both accessors delegate to a
 * TargetAimerViewfinderProxyAdapter built around the given native object. The internal no-argument
 * constructor creates a new native instance.
 */
package com.belritra.datacapture.core.ui.viewfinder

import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NativeTargetAimerViewfinder
import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NativeViewfinder
import com.belritra.datacapture.tools.internal.sdk.NativeImpl

class TargetAimerViewfinder(
    impl: NativeTargetAimerViewfinder
) : Viewfinder,
    TargetAimerViewfinderProxy {
    internal constructor() : this(
        impl = NativeTargetAimerViewfinder.create()
    )

    private val proxyAdapter = TargetAimerViewfinderProxyAdapter(impl)

    @NativeImpl
    override fun _impl(): NativeTargetAimerViewfinder {
        return proxyAdapter._impl()
    }

    @NativeImpl
    override fun _viewfinderImpl(): NativeViewfinder {
        return proxyAdapter._viewfinderImpl()
    }
}
