package app.permission

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import eu.garlatra.picker.R

/**
 * The call tones (ringing and disconnect) in one SoundPool. loaded turns true once both sounds
 * are decoded, which happens asynchronously after construction; playing tells whether a tone
 * was started and not stopped. CallManager keeps one player in [instance].
 */
class CallSoundPlayer(context: Context) {
    var playing = false
    var loaded = false
    var volume: Float
    var soundPool: SoundPool?
    var ringingSoundId: Int
    var disconnectSoundId: Int

    init {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL).toFloat()
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL).toFloat()
        volume = if (maxVolume > 0f) actualVolume / maxVolume else 1f
        val pool = SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .build()
        var pending = 2
        pool.setOnLoadCompleteListener { _, _, status ->
            if (status == 0 && --pending == 0) {
                loaded = true
            }
        }
        soundPool = pool
        ringingSoundId = pool.load(context, R.raw.ringing, 1)
        disconnectSoundId = pool.load(context, R.raw.disconnect, 1)
    }

    companion object {
        var instance: CallSoundPlayer? = null
    }
}
