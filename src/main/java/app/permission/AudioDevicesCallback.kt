/*
 * Receives the list of audio devices and the selected device, and does nothing with either.
 */
package app.permission

import com.twilio.audioswitch.AudioDevice

object AudioDevicesCallback : (List<AudioDevice>, AudioDevice?) -> Unit {
    override fun invoke(audioDevices: List<AudioDevice>, selectedDevice: AudioDevice?) {
    }
}
