/*
 * Reacts to sign-in LiveData values by casting each to Resource and switching on its status;
 * LOADING and other statuses do nothing. For eventType 0, success registers and identifies the
 * user for messaging and analytics, opens MainActivity and closes this screen. A login error hides
 * the loading, shows the message and logs a failure event. For any other eventType, a successful
 * check response opens the force-update screen only when forceUpdate is true, while errors go to
 * handleError.
 */
package view.signin

import android.content.Intent
import androidx.lifecycle.Observer
import app.base.BaseActivity
import app.model.resource.Resource
import app.permission.AmplitudeEvents
import eu.garlatra.domain.models.Response
import eu.garlatra.picker.view.activities.auth.signIn.SignInActivity
import eu.garlatra.picker.view.activities.forceUpdate.ForceUpdateActivity
import eu.garlatra.picker.view.activities.main.MainActivity

// eventType: 0 = login result, otherwise the force-update check
class SignInStateObserver(
    private val activity: SignInActivity,
    private val eventType: Int
) :
    Observer<Any> {
    override fun onChanged(object_: Any) {
        when (eventType) {
            0 -> {
                activity.apply {
                    // A value that is not a Resource throws ClassCastException, so this observer
                    // fits only Resource streams.
                    val stateResource = object_ as Resource<*>
                    when (stateResource.status) {
                        Resource.Status.SUCCESS -> {
                            // The user is registered and identified before MainActivity starts, so
                            // events sent from there belong to this user.
                            BaseActivity.registerIntercomUser()
                            AmplitudeEvents.identifyUser()
                            BaseActivity.registerAmplitudeUser()
                            AmplitudeEvents.trackSignInSuccess()
                            hideLoadingDelayed()
                            val intent = Intent(this, MainActivity::class.java)
                            // The boolean extra under "tag_from_sign_in" marks this navigation as
                            // coming from sign-in.
                            intent.putExtra("tag_from_sign_in", true)
                            startActivity(intent)
                            // finish removes sign-in from the back stack, so Back from
                            // MainActivity does not return here.
                            finish()
                        }

                        Resource.Status.ERROR -> {

                            hideLoadingDelayed()
                            showSnackbar(stateResource.message)

                            AmplitudeEvents.trackLoginFailedError()

                        }

                        else -> {}
                    }
                }
            }

            else -> {
                activity.apply {
                    val resource = object_ as Resource<*>
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            // Null data or a null or false forceUpdate leaves the user on this
                            // screen.
                            val response = resource.data as Response?
                            if (response?.forceUpdate == true) {
                                // There is no finish here, so sign-in stays beneath the update
                                // screen.
                                startActivity(Intent(this, ForceUpdateActivity::class.java))
                            }
                        }

                        Resource.Status.ERROR -> {
                            // Errors here go to handleError with their code, not to the snackbar
                            // used for login errors.
                            handleError(resource.code, resource.message)
                        }

                        else -> {}
                    }
                }

            }
        }

    }
}
