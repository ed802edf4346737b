package drm

import android.media.MediaCodec

/** The encryption data of one sample, as the codec takes it. */
class CryptoData {
    @JvmField
    val frameworkInfo = MediaCodec.CryptoInfo()
}
