package callactions

import android.view.View
import android.widget.ImageView
import app.permission.CallManager
import com.twilio.audioswitch.AudioDevice
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.voiceCall.VoiceActivity

/**
 * The buttons of the call screen, switched on kind: 0 hangs up and closes the screen, 1 mutes or
 * unmutes the microphone, 2 switches between the speaker and the earpiece. CallManager.callInProgress
 * records that the speaker is on (VoiceActivity reads it back when reopened).
 */
class ActionClickListener(val activity: VoiceActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                CallManager.endCall(activity)
                activity.finish()
            }
            1 -> {
                val call = CallManager.activeCall ?: return
                val mute = !call.isMuted
                call.mute(mute)
                (activity.binding?.firstView as ImageView?)
                    ?.setImageResource(if (mute) R.drawable.ic_mute_active else R.drawable.ic_mute)
            }
            else -> {
                val audioSwitch = CallManager.audioSwitch ?: return
                val speakerOn = !CallManager.callInProgress
                val device = audioSwitch.availableAudioDevices.firstOrNull {
                    if (speakerOn) it is AudioDevice.Speakerphone else it !is AudioDevice.Speakerphone
                } ?: return
                audioSwitch.selectDevice(device)
                CallManager.callInProgress = speakerOn
                (activity.binding?.secondView as ImageView?)
                    ?.setImageResource(if (speakerOn) R.drawable.ic_speaker_on else R.drawable.ic_speaker_off)
            }
        }
    }
}
