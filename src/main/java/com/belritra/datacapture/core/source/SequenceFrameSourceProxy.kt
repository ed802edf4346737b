/*
 * Exposes a frame source's current and desired states, its two native handles and a state switch;
 * the public switchToDesiredState forwards to the native asynchronous switch and hands the
 * returned future to the caller's callback.
 */
package com.belritra.datacapture.core.source

import com.belritra.datacapture.core.common.async.Callback
import com.belritra.datacapture.core.internal.module.source.NativeFrameSource
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture
import com.belritra.datacapture.core.internal.sdk.extensions.andThen
import com.belritra.datacapture.core.internal.sdk.source.NativeFrameDataGeneratorFrameSource
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyAdapter
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

@ProxyAdapter(NativeFrameDataGeneratorFrameSource::class)
internal interface SequenceFrameSourceProxy {
    @get:ProxyFunction(property = "currentState")
    val currentState: FrameSourceState?

    @get:ProxyFunction(property = "desiredState")
    val desiredState: FrameSourceState?

    @NativeImpl
    fun _frameSourceImpl(): NativeFrameSource

    @NativeImpl
    fun _impl(): NativeFrameDataGeneratorFrameSource

    /**
     * Returns a future rather than a result, so completion is only observable through the chained
     * callback.
     */
    @ProxyFunction(nativeName = "switchToDesiredStateAsyncAndroid")
    fun _switchToDesiredState(state: FrameSourceState?): NativeWrappedFuture

    fun switchToDesiredState(
        desiredState: FrameSourceState,
        callback: Callback<in Boolean?>?
    ) {
        // The callback may be null and is typed to accept a nullable Boolean outcome.
        _switchToDesiredState(desiredState).andThen(callback)
    }
}
