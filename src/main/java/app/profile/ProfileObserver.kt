/*
 * Reacts to ProfileViewModel updates for the fragment, with branch choosing which stream this
 * instance serves. Branch 0 handles save results, hiding the loader and tracking success or
 * failure. Branch 1 handles a server response and logs out when it reports success. Branch 2 logs
 * out on success and passes errors to handleError. Any other branch shows a snackbar. Every
 * Resource branch ignores statuses other than SUCCESS and ERROR.
 */
package app.profile

import androidx.lifecycle.Observer
import app.model.resource.Resource
import app.model.resource.ResourceStatus
import app.permission.AmplitudeEvents
import app.permission.AnalyticsEvent
import eu.garlatra.domain.models.Response
import io.sentry.config.a_2

class ProfileObserver(val owner: ProfileFragment, val branch: Int) :
    Observer<Any?> {

    override fun onChanged(param: Any?) {
        when (branch) {
            0 -> {
                val h = owner
                // The cast assumes this branch was attached to a Resource stream. Any other value
                // type throws here.
                val response = param as Resource<*>

                when (response.status) {
                    ResourceStatus.SUCCESS -> {
                        h.requireBaseActivity().hideLoadingDelayed()

                        AmplitudeEvents.getInstance()
                        AmplitudeEvents.getInstance()
                        AmplitudeEvents.trackProfile(AnalyticsEvent.SAVE_CHANGES, "Success")
                    }

                    ResourceStatus.ERROR -> {
                        h.requireBaseActivity().handleError(response.code, response.message)

                        AmplitudeEvents.getInstance()
                        AmplitudeEvents.getInstance()
                        AmplitudeEvents.trackProfile(AnalyticsEvent.SAVE_CHANGES, "Fail")
                    }

                    else -> {
                        // Empty
                    }
                }
            }

            1 -> {
                val h = owner
                val response = param as Resource<*>

                when (response.status) {
                    ResourceStatus.SUCCESS -> {
                        val data = response.data as Response?

                        h.requireBaseActivity().hideLoadingDelayed()

                        // Only the exact message "success" triggers this. Any other message, or
                        // null data, leaves the loader hidden and does nothing more. Loading is
                        // shown again right before logout.
                        if (data != null && data.message == "success") {
                            h.requireBaseActivity().showLoading()

                            h.requireBaseActivity().logout()
                        }
                    }

                    ResourceStatus.ERROR -> {
                        h.requireBaseActivity().hideLoadingDelayed()

                        // An error with no message shows nothing beyond the hidden loader.
                        response.message ?.let {
                            a_2.m0(
                                h.requireBaseActivity(),
                                null,
                                it,
                                h.getString(2131952396),
                                null,
                                null,
                                null,
                                null,
                                2034
                            )
                        }
                    }

                    else -> {
                        // Empty
                    }
                }
            }

            2 -> {
                val h = owner

                val loading = param as Resource<*>
                when (loading.status) {
                    ResourceStatus.SUCCESS -> {
                        h.requireBaseActivity().hideLoadingDelayed()

                        // A successful result on this stream also ends in logout, as in branch 1.
                        h.requireBaseActivity().logout()
                    }

                    ResourceStatus.ERROR -> {
                        h.requireBaseActivity().hideLoadingDelayed()

                        h.requireBaseActivity().handleError(loading.code, loading.message)
                    }

                    else -> {
                        // Empty
                    }
                }
            }

            else -> {
                // Both true and false show the snackbar, but a null value fails this non-null
                // cast.
                param as Boolean
                owner.requireBaseActivity().showSnackbar(owner.getString(2131951718))
            }

        }
    }
}
