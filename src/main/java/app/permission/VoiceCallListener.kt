/*
 * Receives Twilio Voice call events for one VoiceActivity and keeps CallManager in step with them.
 * A successful connect activates audio routing and records the call. A failed connect or a
 * disconnect deactivates audio, runs CallManager.endCall and finishes the activity held in
 * voiceActivityRef. Reconnect and ringing events do nothing.
 */
package app.permission

import com.twilio.voice.Call
import com.twilio.voice.CallException
import eu.garlatra.picker.view.activities.voiceCall.VoiceActivity
import java.util.Locale

class VoiceCallListener(val activity: VoiceActivity) : Call.Listener {

    override fun onCallQualityWarningsChanged(
        call: Call,
        currentWarnings: MutableSet<Call.CallQualityWarning>,
        previousWarnings: MutableSet<Call.CallQualityWarning>,
    ) {
        // Neither set is changed. Example: current {A,B} and previous {B,C} give newly raised
        // {A} and cleared {C}.
        val newWarnings = currentWarnings - previousWarnings
        val clearedWarnings = previousWarnings - currentWarnings

        String.format(
            Locale.US,
            "Newly raised warnings: $newWarnings" +
                " Clear warnings $clearedWarnings",
        )
    }

    override fun onConnectFailure(call: Call, error: CallException) {
        CallManager.audioSwitch!!.deactivate()
        // Audio is deactivated before endCall stops the switch and disconnects the call.
        CallManager.endCall(activity)

        String.format(
            Locale.US,
            "Call Error: %d, %s",
            error.errorCode,
            error.message,
        )
        // Finishes the activity in voiceActivityRef, cast to VoiceActivity, which may differ from
        // this listener's activity. A null holder finishes nothing.
        CallManager.voiceActivityRef?.let { (it.delegate as VoiceActivity).finish() }
    }

    override fun onConnected(call: Call) {
        CallManager.audioSwitch?.activate()
        // Replaces the call stored by placeCall with the call object from this event.
        CallManager.activeCall = call
    }

    override fun onDisconnected(call: Call, error: CallException?) {
        CallManager.audioSwitch!!.deactivate()
        // Runs the same teardown as a failed connect. error is null on a normal hang-up, which
        // only skips the formatting below.
        CallManager.endCall(activity)

        if (error != null) {
            String.format(
                Locale.US,
                "Call Error: %d, %s",
                error.errorCode,
                error.message,
            )
        }
        CallManager.voiceActivityRef?.let { (it.delegate as VoiceActivity).finish() }
    }

    override fun onReconnecting(call: Call, callException: CallException) {
    }

    override fun onReconnected(call: Call) {
    }

    override fun onRinging(call: Call) {
    }
}
