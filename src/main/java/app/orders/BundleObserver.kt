/*
 * Routes the results of the bundle screen's data sources into BundleFragment. The caseIndex fixed
 * at construction picks one branch, so each instance must observe a source of the matching type.
 * Most branches cast the value to Resource and act only on SUCCESS or ERROR. Case 1 takes a list
 * of orders, and the default branch takes one Order. The branches share state through fragment
 * fields (bundleBody, orderBundle, flag, flagged, itIsRefreshing) and through the
 * shared-preference key "bundle_rerouting_done_<bundleId>". Case 0 stores the body before asking
 * for details, and case 3 later binds that stored body.
 */
package app.orders

import android.content.Intent
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.b_2
import android.view.View
import androidx.lifecycle.Observer
import app.model.resource.Resource
import app.permission.AmplitudeEvents
import app.permission.PermissionManager
import eu.garlatra.domain.models.BundleBody
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.Status
import eu.garlatra.domain.models.TimeLine
import eu.garlatra.domain.models.User
import eu.garlatra.picker.R
import eu.garlatra.picker.firebase.MyFirebaseMessagingService
import eu.garlatra.picker.view.activities.main.MainActivity
import eu.garlatra.picker.view.activities.orders.delivery.DeliveryActivity
import p8.JsonParser
import session.SessionUtil

/**
 * Pairing an index with a source of another type fails at the cast. For example, case 0 given an
 * Order throws ClassCastException. The List cast in case 1 checks only that the value is a List,
 * not the element type.
 */
class BundleObserver(private val fragment: BundleFragment, private val caseIndex: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (caseIndex) {
            // Any status other than SUCCESS or ERROR, such as a loading state, falls to the else
            // branch and is ignored.
            0 ->  when ((t as Resource<*>).status) {
                Status.SUCCESS -> {
                    // This stored body is what case 3 and OrderClickListener cases 4 and 5 read
                    // later.
                    fragment.bundleBody = t.data as BundleBody?
                    val editor = b_2.sharedPreferences.edit()
                    // If any link in the chain is null, putString receives null, and
                    // SharedPreferences then removes the key instead of storing a value.
                    editor.putString("pref_ongoing_bundle_id", fragment.bundleBody?.lstOrder?.bundleId?.toString())
                    editor.apply()
                    // Details are requested only after bundleBody is assigned, so whatever reads
                    // bundleBody when they arrive sees the new body.
                    fragment.viewModel.loadBundleDetails()
                }
                Status.ERROR -> {
                    // The swipe spinner is stopped only when a pull-to-refresh started it; the
                    // error is reported either way.
                    if(fragment.itIsRefreshing) {
                        fragment.itIsRefreshing = false
                        fragment.vBinding!!.swipeRefresh.isRefreshing = false
                    }

                    fragment.hostActivity().handleError(t.code, t.message)
                }
                else -> Unit
            }

            1 -> {
                // A null list skips all comparison, so nothing happens.
                val list = t as List<Order>?
                val listIds = ArrayList<Long>()
                // The ids currently shown come from orderBundle. With no bundle the id list stays
                // empty, so any non-empty incoming list counts as changed.
                val orderBundle = fragment.orderBundle
                if (orderBundle != null) {
                    for (order in orderBundle.orders) {
                        listIds.add(order.orderID)
                    }
                }
                if (list != null) {
                    var newOrderAdded = false
                    for (orderModel in list) {
                        // An id not shown yet reloads the bundle, also when the count is the
                        // same (one order swapped for another).
                        if (!listIds.contains(orderModel.orderID)) {
                            newOrderAdded = true
                        }
                    }
                    // With shown ids [1, 2], an incoming [1, 3] reloads through newOrderAdded, and
                    // an incoming [1] reloads through the size check. Only an identical set with
                    // the same count reaches the else branch.
                    if (listIds.size != list.size || newOrderAdded) {
                        fragment.hostActivity().showLoading()
                        fragment.reloadBundle()
                    } else {

                        // The flag is stored as a string defaulting to "false", and toBoolean is
                        // true only for "true" in any letter case. Delivery opens only when
                        // rerouting is done and the GPS provider is enabled.
                        if (b_2.sharedPreferences.getString(
                                "bundle_rerouting_done_" + fragment.orderBundle!!.bundleId,
                                "false"
                            ).toBoolean()
                            && PermissionManager.locationManager != null
                            && PermissionManager.locationManager!!.isProviderEnabled(
                                LocationManager.GPS_PROVIDER
                            )
                        ) {
                            // flagged is set by OrderClickListener cases 4 and 5. It is consumed
                            // once and reset here, so the next unchanged update goes through
                            // openDeliveryIfActive instead.
                            if (fragment.flagged) {
                                fragment.flagged = false
                                val intent = Intent(fragment.hostActivity(), DeliveryActivity::class.java)
                                intent.putExtra("tag_bundle_id", fragment.orderBundle!!.bundleId)
                                // If activityLauncher is null, the safe call skips the launch
                                // silently.
                                fragment.activityLauncher?.launch(intent)
                            } else {
                                fragment.openDeliveryIfActive();
                            }
                        }
                    }
                }
            }

            2 -> when ((t as Resource<*>).status) {
                Status.SUCCESS -> {
                    fragment.hostActivity().hideLoadingDelayed()
                    // When rerouting is already done, a disabled or missing GPS provider means
                    // nothing more happens.
                    if (b_2.sharedPreferences.getString("bundle_rerouting_done_" + fragment.orderBundle!!.bundleId, "false").toBoolean()) {

                        if (PermissionManager.locationManager != null
                            && PermissionManager.locationManager!!.isProviderEnabled(
                                LocationManager.GPS_PROVIDER
                            )
                        ) {
                            fragment.openDeliveryIfActive()
                        }
                    } else {
                        // Setting flag to true makes the default branch open a receipt instead of
                        // reloading.
                        fragment.flag = true
                        if (fragment.pendingOrder != null)
                            fragment.openReceipt(fragment.pendingOrder!!)
                    }
                }
                Status.ERROR -> {
                    fragment.hostActivity().hideLoadingDelayed()
                    fragment.hostActivity().handleError(t.code, t.message)
                }
                else -> Unit
            }

            3 -> when ((t as Resource<*>).status) {
                Status.SUCCESS -> {

                    if (SessionUtil.isSessionActive()) {
                        SessionUtil.setSessionActive(true)
                    } else {
                        SessionUtil.setSessionActive(false)
                    }

                    // Exactly one of the two indicators is cleared: the swipe spinner if a refresh
                    // is running, otherwise the loading overlay.
                    if (fragment.itIsRefreshing) {
                        fragment.itIsRefreshing = false
                        fragment.vBinding!!.swipeRefresh.isRefreshing = false
                    } else {
                        fragment.hostActivity().hideLoadingDelayed()
                    }

                    // With a null body nothing is bound, but the permission check below still
                    // runs.
                    if (fragment.bundleBody != null) {
                        val editor = b_2.sharedPreferences.edit()
                        editor.putString(
                            "pref_is_there_active_order",
                            false.toString()
                        )
                        editor.apply()
                        // The body takes one of three shapes. With lstOrder present, the bundle is
                        // bound. Otherwise, with onDemandBundles present, the on-demand list is
                        // shown. With neither, the bundle is still bound.
                        if (fragment.bundleBody!!.lstOrder != null) {
                            fragment.bindBundle(fragment.bundleBody!!)
                            fragment.setEmptyVisible(false)
                        } else if (fragment.bundleBody!!.onDemandBundles != null) {
                            // An empty on-demand list shows the loading view. A non-empty one
                            // replaces the whole contents of rows.
                            if (fragment.bundleBody!!.onDemandBundles!!
                                    .isEmpty()
                            ) {
                                fragment.setLoadingVisible(true)
                            } else {
                                fragment.setLoadingVisible(false)
                                fragment.rows.clear()
                                fragment.rows.addAll(fragment.bundleBody!!.onDemandBundles!!)
                            }

                            val user: User? = JsonParser().fromJson(
                                User::class.java,
                                b_2.sharedPreferences.getString(
                                    "user_data",
                                    null
                                )
                            )
                            // The blink button mirrors the stored user's
                            // onDemandNotificationsEnabled and is left untouched when that field
                            // is null.
                            if (user?.onDemandNotificationsEnabled != null) {
                                val binding = fragment.vBinding!!
                                val storedUser: User? = JsonParser().fromJson(
                                    User::class.java,
                                    b_2.sharedPreferences.getString(
                                        "user_data",
                                        null
                                    )
                                )
                                binding.blinkButton.isSelected = storedUser?.onDemandNotificationsEnabled!!
                            }
                            // The whole list is re-announced because rows was cleared and
                            // refilled; a null adapter is skipped.
                            fragment.bundleAdapter?.notifyDataSetChanged()


                            fragment.updateOnDemandViews();
                            fragment.setEmptyVisible(true)
                        } else {
                            fragment.bindBundle(fragment.bundleBody!!)
                            fragment.setEmptyVisible(false)
                        }
                    }

                    // The host must be a MainActivity with chatLauncher set, or the cast or the !!
                    // throws.
                    val activity = fragment.hostActivity() as MainActivity
                    if (PermissionManager.ensureAllPermissions(activity, activity.applicationContext, activity.chatLauncher!!)) {
                        // Location tracking starts only when ensureAllPermissions returns true,
                        // and at most once while trackingStarted stays set.
                        if (!PermissionManager.trackingStarted) {
                            PermissionManager.startLocationTracking(activity.applicationContext)
                        }
                    }
                }

                else -> Unit
            }

            4 -> when ((t as Resource<*>).status) {
                Status.SUCCESS -> {
                    fragment.hostActivity().hideLoadingDelayed()
                    // A null or empty list hides the timeline view instead of showing an empty
                    // one.
                    val timeLines = t.data as List<TimeLine>?
                    if (timeLines != null && timeLines.isNotEmpty()) {
                        fragment.vBinding!!.timeLineView.visibility = View.VISIBLE
                        fragment.vBinding!!.timeLineView.setTimeLines(timeLines)
                    } else {
                        fragment.vBinding!!.timeLineView.visibility = View.GONE
                    }
                }
                else -> Unit
            }

            5 -> when ((t as Resource<*>).status) {
                Status.SUCCESS -> {
                    fragment.hostActivity().hideLoadingDelayed()
                    fragment.vBinding!!.smilyImage.setImageResource(R.drawable.img_target_achieved)
                    fragment.vBinding!!.optionsLayout.visibility = View.INVISIBLE
                    fragment.vBinding!!.upperText.text = fragment.getString(R.string.tracking_available)
                    fragment.vBinding!!.lowerText.text = fragment.getString(R.string.optimum_location)
                    // After 3000 ms, DelayedTask case 0 hides deliveryReadyLayout on the main
                    // thread.
                    Handler(Looper.getMainLooper()).postDelayed(DelayedTask(fragment, 0), 3000)
                }
                Status.ERROR -> fragment.hostActivity().handleError(
                    t.code,
                    t.message
                )
                else -> Unit
            }

            6 -> when ((t as Resource<*>).status) {
                Status.SUCCESS -> {
                    AmplitudeEvents.getInstance()
                    AmplitudeEvents.getInstance()
                    // The bundle id may be null here because of the safe call.
                    AmplitudeEvents.trackIncomingOrder(fragment.orderBundle?.bundleId, "Accept")
                    fragment.hostActivity().hideLoadingDelayed()

                    // This stops the shared static vibrator started for the incoming order and
                    // clears its flag, but only if one exists.
                    val vibrator = MyFirebaseMessagingService.vibrator
                    if (vibrator != null) {
                        vibrator.cancel()
                        MyFirebaseMessagingService.isVibrating = false
                    }
                    fragment.vBinding!!.footerLayout.visibility = View.GONE
                    fragment.setActionVisible(true)
                    fragment.accepted = true
                    if (fragment.orderAdapter != null) {
                        // A compact order adapter is redrawn in full.
                        fragment.orderAdapter!!.compact = true
                        fragment.orderAdapter!!.notifyDataSetChanged()
                    }
                    // status code of an accepted bundle
                    fragment.orderBundle!!.status = 5
                    // The bundle must hold at least one order, because the first one is opened on
                    // the map.
                    val firstOrder = fragment.orderBundle!!.orders[0]
                    fragment.openOrderMap(false, firstOrder)
                    fragment.updateFooterVisibility()
                }
                Status.ERROR -> fragment.hostActivity().handleError(t.code, t.message)
                else -> Unit
            }


            7 -> when ((t as Resource<*>).status) {
                Status.SUCCESS -> {
                    AmplitudeEvents.getInstance()
                    AmplitudeEvents.getInstance()
                    // A decline is tracked, and the footer and chat are hidden before the bundle
                    // is loaded again.
                    AmplitudeEvents.trackIncomingOrder(fragment.orderBundle?.bundleId, "Decline")
                    fragment.vBinding!!.footerLayout.visibility = View.GONE
                    (fragment.hostActivity() as MainActivity).updateChatVisibility(false)
                    // status code of a declined bundle
                    fragment.orderBundle!!.status = 4
                    fragment.loadBundle()
                }
                Status.ERROR -> fragment.hostActivity().handleError(
                    t.code,
                    t.message
                )
                else -> Unit
            }

            8 -> when ((t as Resource<*>).status) {
                // This case only ends the loading overlay or reports the error.
                Status.SUCCESS -> fragment.hostActivity().hideLoadingDelayed()
                Status.ERROR -> {
                    fragment.hostActivity().handleError(t.code, t.message)
                }
                else -> Unit
            }

            else -> {
                // This branch serves any caseIndex outside 0–8. When flag is false it always
                // reloads. When flag is true, a non-null order opens its receipt and a null order
                // reloads.
                val order = t as Order?
                if (!fragment.flag) {
                    fragment.reloadBundle()
                } else {
                    if (order == null) {
                        fragment.reloadBundle()
                    } else {
                        fragment.openReceipt(order)
                    }
                }
            }
        }
    }
}
