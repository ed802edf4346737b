/*
 * Runs the voice-call screen: it inflates and checks the layout, puts the mute icon, speaker icon
 * and name view into a binding, and registers itself and a listener in CallManager's shared static
 * fields. When no call is active it reads the consumer from the intent and goes through the
 * record-audio permission check, which fetches an access token and starts the timer. When a call
 * is already active it resumes instead, restoring the name and start time that startCallTimer
 * saved in shared preferences and setting the icons from the call's state. consumerPhone must be
 * set from the intent before checkRecordPermission runs.
 */
package eu.garlatra.picker.view.activities.voiceCall

import android.Manifest
import android.media.AudioManager
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.session.b_2
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.edit
import androidx.fragment.app.Z_2
import app.base.BaseActivity
import callactions.ActionClickListener
import app.callbacks2.CallbackDispatcher
import com.karumi.dexter.Dexter
import com.twilio.audioswitch.AudioSwitch
import compat.PermissionCompat
import app.core.CodeInputBinding
import app.core.EmojiMetadataRepo
import dagger.hilt.android.AndroidEntryPoint
import app.permission.VoiceCallListener
import dialogs.BottomSheetMessageDialog
import eu.garlatra.picker.R
import javax.inject.Inject
import launcher.ActivityResultLauncher
import app.main.listeners.PickerCallbacks
import app.location.ObjectWrapper
import app.di.factory.AppComponent
import app.di.factory.userRepositoryProvider
import app.remote.UserRepository
import managers.ActivityComponentManager
import app.permission.AudioDevicesCallback
import permission.AudioRouteHolder
import app.permission.CallManager
import app.delegate2.ObjectDelegate
import app.permission.PermissionCallbackListener
import app.permission.PermissionManager
import styles.BottomSheetStyle
import viewbinding.ViewBinder

@AndroidEntryPoint
class VoiceActivity : BaseActivity() {

    /**
     * Its firstView receives the mute drawables, its secondView the speaker drawables, and its
     * thirdView the consumer name.
     */
    var binding: EmojiMetadataRepo? = null

    @Inject
    lateinit var identityUseCase: ObjectWrapper

    var callTimer: Chronometer? = null
    var keypadButton: ImageView? = null
    var muteOption: View? = null
    var speakerOption: View? = null

    /**
     * Read back from preferences on resume and from the intent on a fresh start; startCallTimer
     * persists it so a later onCreate can show it again.
     */
    var consumerName: String? = null
    /**
     * Only set on a fresh start, and must be non-null once the permission is granted, because
     * checkRecordPermission unwraps it with !!.
     */
    var consumerPhone: String? = null

    var permissionLauncher: ActivityResultLauncher<android.content.Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Member injection: the identity calls over the DI graph's user repository.
        val component = ActivityComponentManager(this).generatedComponent() as AppComponent
        identityUseCase = ObjectWrapper(component.singletonComponent.userRepositoryProvider.get() as UserRepository)
        val rootView = layoutInflater.inflate(R.layout.activity_voice, null, false)

        // Fails onCreate straight away, naming the resource, if the layout lacks a required child.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // These four lookups only prove the views exist; the fields are filled later through
        // findViewById after setContentView.
        ViewBinder.findChildViewById<ImageView>(rootView, R.id.keypad_button) ?: missingView(R.id.keypad_button)
        ViewBinder.findChildViewById<LinearLayout>(rootView, R.id.mute_option) ?: missingView(R.id.mute_option)
        ViewBinder.findChildViewById<LinearLayout>(rootView, R.id.speaker_option) ?: missingView(R.id.speaker_option)
        ViewBinder.findChildViewById<Chronometer>(rootView, R.id.call_timer) ?: missingView(R.id.call_timer)
        val muteIcon = ViewBinder.findChildViewById<ImageView>(rootView, R.id.mute_icon)
            ?: missingView(R.id.mute_icon)
        val speakerIcon = ViewBinder.findChildViewById<ImageView>(rootView, R.id.speaker_icon)
            ?: missingView(R.id.speaker_icon)
        val nameView = ViewBinder.findChildViewById<TextView>(rootView, R.id.consumer_name)
            ?: missingView(R.id.consumer_name)
        // The root must be a LinearLayout, otherwise this cast throws.
        val layout = rootView as LinearLayout
        binding = EmojiMetadataRepo(layout, muteIcon, speakerIcon, nameView, 2)
        setContentView(layout)

        // Android requires registration before the activity is started, so this happens in
        // onCreate; the launcher is handed to the dialog's confirm action.
        permissionLauncher = registerForActivityResult(Z_2(3), CallbackDispatcher(29, this))

        val callListener = VoiceCallListener(this)
        CallManager.voiceActivityRef = ObjectDelegate(this)
        CallManager.callListener = callListener

        // Kept in a static field, so only the first activity instance creates it.
        if (AudioRouteHolder.instance == null) {
            AudioRouteHolder.instance = AudioRouteHolder(this)
        }
        // A placed call keeps its audio switch; otherwise the previous one is stopped before a
        // new one replaces it.
        if (CallManager.activeCall == null) {
            CallManager.audioSwitch?.stop()
            val audioSwitch = AudioSwitch(this)
            CallManager.audioSwitch = audioSwitch
            audioSwitch.start(AudioDevicesCallback)
        }

        callTimer = findViewById(R.id.call_timer)
        keypadButton = findViewById(R.id.keypad_button)
        muteOption = findViewById(R.id.mute_option)
        speakerOption = findViewById(R.id.speaker_option)

        // Hardware volume keys change the call stream while this screen is in front.
        volumeControlStream = AudioManager.STREAM_VOICE_CALL

        keypadButton?.setOnClickListener(ActionClickListener(this, 0))
        muteOption?.setOnClickListener(ActionClickListener(this, 1))
        speakerOption?.setOnClickListener(ActionClickListener(this, 2))

        if (CallManager.activeCall != null) {
            val sharedPref = b_2.sharedPreferences
            consumerName = sharedPref.getString("call_consumer_name", null)
            callTimer!!.visibility = View.VISIBLE

            // The chronometer base lives on the elapsedRealtime clock, so the saved wall-clock
            // start is turned into an age and subtracted: with elapsedRealtime 500000 and now
            // minus start 90000, base becomes 410000 and the timer shows 1:30.
            val elapsedTime = SystemClock.elapsedRealtime()
            val currentTime = System.currentTimeMillis()
            val sharedPref2 = b_2.sharedPreferences
            // A stored "null" means no start time was saved
            val startTime = if (sharedPref2.getString("call_start_time", "0") != "null") {
                sharedPref2.getString("call_start_time", "-1")?.toLong()!!
            } else {
                0L
            }
            val totalElapsedTime = elapsedTime - (currentTime - startTime)

            callTimer!!.base = totalElapsedTime
            callTimer!!.start()

            // The icons are restored from the live call rather than from stored state.
            if (CallManager.activeCall?.isMuted() == true) {
                binding?.let { (it.firstView as ImageView).setImageResource(R.drawable.ic_mute_active) }
            } else {
                binding?.let { (it.firstView as ImageView).setImageResource(R.drawable.ic_mute) }
            }

            if (CallManager.callInProgress) {
                binding?.let { (it.secondView as ImageView).setImageResource(R.drawable.ic_speaker_on) }
            } else {
                binding?.let { (it.secondView as ImageView).setImageResource(R.drawable.ic_speaker_off) }
            }
        } else {
            // Fresh start: the caller passes the consumer in extras.
            consumerName = intent.getStringExtra("tag_consumer_name")
            consumerPhone = intent.getStringExtra("tag_consumer_phone")

            checkRecordPermission()
        }
        (binding?.thirdView as TextView?)?.text = consumerName
    }

    /**
     * initialValue is 0, which Android uses for a granted permission. When it is not granted, a
     * bottom-sheet dialog is built and a Dexter check runs with a listener that holds the dialog
     * and a cancel action. Afterwards the shared flag is read again, so the token fetch and timer
     * only start here if the permission was already granted or the listener set the flag before
     * check() returned.
     */
    fun checkRecordPermission() {
        val cancelAction = PickerCallbacks(18, this)
        val permission = Manifest.permission.RECORD_AUDIO
        val granted = PermissionCompat.checkSelfPermission(this, permission) == initialValue
        // Stored in PermissionManager's shared flag, which the final check reads.
        PermissionManager.locationPermissionGranted = granted
        if (!granted) {
            val message = getString(R.string.voice_call_permission_request)
            val subtitle = getString(R.string.voice_call_permission_subtitle)
            val confirmText = getString(R.string.allow)
            val confirmAction = CodeInputBinding(this, permissionLauncher)
            val iconRes = R.drawable.ic_cold_storage
            val style = BottomSheetStyle.None

            BottomSheetMessageDialog.create(
                subtitle,
                message,
                confirmText,
                confirmAction = confirmAction,
                iconRes = iconRes,
                style = style
            ).let { dialog ->
                Dexter.withContext(this)
                    .withPermission(permission)
                    .withListener(
                        PermissionCallbackListener(
                            cancelAction,
                            dialog,
                            this,
                            2
                        )
                    )
                    .onSameThread()
                    .check()
            }
        }
        if (PermissionManager.locationPermissionGranted) {
            val phone = consumerPhone!!
            // Requests a token through the injected identity use case for this phone number; the
            // timer then starts without waiting for it.
            CallManager.fetchAccessToken(
                identityUseCase,
                this,
                phone
            )
            startCallTimer()
        }
    }

    /**
     * Starts the timer at 00:00 by using the current elapsedRealtime as base. It then saves the
     * wall-clock start in milliseconds as a string, which the resume branch parses with toLong,
     * and saves the consumer name, using two separate edits.
     */
    fun startCallTimer() {
        callTimer!!.visibility = View.VISIBLE
        callTimer!!.base = SystemClock.elapsedRealtime()
        callTimer!!.start()

        val time = System.currentTimeMillis().toString()
        val name = consumerName

        b_2.sharedPreferences.edit {
            putString("call_start_time", time)
        }
        b_2.sharedPreferences.edit {
            putString("call_consumer_name", name)
        }
    }

    companion object {
        const val initialValue: Int = 0
    }
}
