/*
 * Declares how a media codec's input is fed: start, queue plain or encrypted buffers by index, set
 * parameters, then flush, reset or shut down.
 */
package codec

import android.os.Bundle
import drm.CryptoData

/** Feeds input buffers to a media codec. */
interface InputQueue {
    fun start()

    fun queueInput(index: Int, size: Int, flags: Int, presentationTimeUs: Long)

    fun queueSecureInput(index: Int, cryptoInfo: CryptoData, presentationTimeUs: Long, flags: Int)

    fun setCodecParameters(parameters: Bundle)

    fun flush()

    fun reset()

    fun shutdown()
}
