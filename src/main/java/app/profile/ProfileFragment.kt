/*
 * Shows and edits the signed-in user's profile. onCreateView creates the binding, then
 * onViewCreated attaches observers, loads the user stored as JSON in shared preferences, wires the
 * buttons and the on-demand switch, and registers the banking launcher. onDestroyView clears the
 * binding again. Button clicks go to ProfileClickListener branches, and view model updates come
 * back through ProfileObserver branches that act on this fragment.
 */
package app.profile

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Z_2
import androidx.fragment.app.viewModels
import app.core.action.DeferredAction
import app.core.json.JsonParser
import app.dispatch.RunnableTask
import app.chat2.EventObserver
import app.ui.layouts.ProfileBinding
import app.ui.listeners.CheckedChangeDispatcher
import app.ui.support.ViewUtils
import eu.garlatra.domain.models.User

class ProfileFragment : BaseFragment() {

    val viewModel: ProfileViewModel by viewModels()

    val delayMillis: Long = 800

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Each branch number selects the handling in ProfileObserver: 0 save result, 1 response, 2
     * loading, 3 toast.
     */
    val saveResultObserver = ProfileObserver(this, 0)
    val responseObserver = ProfileObserver(this, 1)
    val loadingObserver = ProfileObserver(this, 2)
    val toastObserver = ProfileObserver(this, 3)


    val placeholderCallback = EventObserver(3)

    var binding: ProfileBinding? = null

    var analytics: RunnableTask? = null
    /**
     * dataLoader delegates to analytics, so both names read and write the same field.
     */
    var dataLoader: RunnableTask? by this::analytics

    /**
     * The setter writes into the views through binding!!, so assign only between onCreateView and
     * onDestroyView. A null user leaves the fields untouched.
     */
    var user: User? = null
        set(param) {
            field = param

            if (param != null) {
                binding!!.firstNameField.inputText = param.firstName
                binding!!.lastNameField.inputText = param.lastName
                binding!!.emailField.inputText = param.email
                val haveOwnVehicle = param.haveOwnVehicle
                if (haveOwnVehicle != null) {
                    // A null flag leaves the switch in whatever state it already has.
                    binding!!.ownVehicleSwitch.isChecked = haveOwnVehicle
                }
                val autoSubmitInvoice = param.autoSubmitInvoice
                if (autoSubmitInvoice != null) {
                    binding!!.autoSubmitSwitch.isChecked = autoSubmitInvoice
                }
                binding!!.ibanField.inputText = param.iban
                binding!!.bicField.inputText = param.bic

                val onDemandNotificationsEnabled = param.onDemandNotificationsEnabled
                if (onDemandNotificationsEnabled != null) {
                    binding!!.onDemandSwitch.isChecked = onDemandNotificationsEnabled

                    // onDemandNotifications follows the stored setting only when it is non-null.
                    // Otherwise it keeps its previous value, which starts as false.
                    onDemandNotifications = onDemandNotificationsEnabled
                }
            }
        }

    var onDemandNotifications: Boolean = false

    var bankingLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131558529, container, false)

        binding = ProfileBinding.bind(view)

        return view
    }

    override fun onDestroy() {
        // The view model's running job is cancelled before the fragment is torn down, unless the
        // activity is only changing configurations and the view model is kept.
        if (activity?.isChangingConfigurations != true) {
            viewModel.viewModelScope.job?.cancel(null)
        }

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The binding is cleared after super.onDestroyView so the views can be released.
        binding = null
    }

    override fun onPause() {
        // Pause and resume fall inside the view's lifetime, so binding is set here. The layout is
        // hidden while paused and shown again on resume.
        binding!!.layout.visibility = View.GONE

        super.onPause()
    }

    override fun onResume() {
        binding!!.layout.visibility = View.VISIBLE

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed. The next onViewCreated attaches them again without duplicates.
        viewModel.saveResult.observe(viewLifecycleOwner, saveResultObserver)
        viewModel.response.observe(viewLifecycleOwner, responseObserver)
        viewModel.toast.observe(viewLifecycleOwner, toastObserver)
        viewModel.placeholder.observe(viewLifecycleOwner, placeholderCallback)
        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)

        // The user is loaded only after binding exists, because the setter writes into the views.
        // The cast accepts a null result, in which case the fields keep their inflated contents.
        user = JsonParser().parse(User::class.java,
            b_2.sharedPreferences.getString(
                "user_data",
                null
            )
        ) as User?

        binding!!.bankingButton.setOnClickListener(ProfileClickListener(this, 0))
        // Branch numbers map to the ProfileClickListener actions: 0 banking, 1 save, 2 logout, 3
        // delete.
        binding!!.saveButton.setOnClickListener(ProfileClickListener(this, 1))
        binding!!.logoutButton.setOnClickListener(ProfileClickListener(this, 2))
        binding!!.deleteButton.setOnClickListener(ProfileClickListener(this, 3))

        binding!!.onDemandSwitch.setOnCheckedChangeListener(CheckedChangeDispatcher(1, this))

        ViewUtils.groupViews(
            binding!!.bankingButton as Button,
            binding!!.saveButton as Button,
            binding!!.logoutButton as Button
        )

        // Launchers must be registered before the fragment reaches STARTED, which onViewCreated
        // satisfies. Until this line runs, branch 0 clicks launch nothing.
        bankingLauncher = registerForActivityResult(
            Z_2(3),
            DeferredAction(
                21,
                this
            )
        )
    }
}
