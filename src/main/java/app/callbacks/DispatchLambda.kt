/*
 * Runs one of many small actions on a single argument, chosen by the branch number fixed at
 * construction. Each branch casts p1 and owner to its own types, so a branch number paired with
 * the wrong owner or argument type throws ClassCastException when invoked. Most branches return
 * Unit, but branch 3 returns the applied scroll delta, branch 9 returns true, branches 11 and 12
 * return strings, and others return whatever their last call yields. Any branch number other than
 * 0 to 28 reaches the final case, which posts the argument to a ConsumerRequestViewModel.
 */
package app.callbacks

import android.view.View
import eu.garlatra.picker.view.activities.forceUpdate.updateMessage

import address.AddressViewModel
import android.content.Intent
import android.content.IntentSender
import android.os.CancellationSignal
import banking.BankingDetailsViewModel
import app.orders.BundleFragment
import completion.CloseRunnable
import consumerrequest.ConsumerRequestViewModel
import dispatch.DispatchViewModel
import eu.garlatra.domain.models.Invoice
import eu.garlatra.domain.models.Order
import eu.garlatra.picker.view.activities.forceUpdate.ForceUpdateActivity
import eu.garlatra.picker.view.activities.invoice.invoiceDetails.InvoiceDetailsActivity
import invoices.InvoiceListFragment
import kotlin.jvm.internal.Lambda
import manualreason.ManualReasonViewModel
import order.OrderDetailViewModel
import orderdetails.PriceEditViewModel
import app.picker.orders.OrderViewModel
import app.ui2.PdfViewModel
import app.model.resource.Resource
import app.viewmodel.StatusViewModel

/**
 * owner is typed Any? so that one class can serve every branch, and it has to match the type the
 * chosen branch casts it to.
 */
class DispatchLambda(
    val branch: Int,
    val owner: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            val drawScope = p1 as u0.s_2
            (owner as D.y0_2).invoke(drawScope, null)
            Unit
        }
        1 -> {
            val semanticsConfiguration = p1 as S0.u_2
            val key = R.A_2.c
            val handle = N.P_2.Cursor
            val position = (owner as R.k).a()
            val handleInfo = R.z_2(handle, position, 2, true)
            (semanticsConfiguration as S0.j_2).e(key, handleInfo)
            Unit
        }
        2 -> {
            val values = (p1 as u0.J_2).a
            val layoutNode = owner as J0.r
            // The values reach the owner only when n() is true and are otherwise dropped.
            if (layoutNode.n()) {
                J0.Y_2.g(layoutNode).m(layoutNode, values)
            }
            Unit
        }
        3 -> {
            var delta = (p1 as Number).toFloat()
            val scrollState = owner as N.F0_2
            val plus = scrollState.a.i() + delta
            val maxValue = scrollState.b
            val offset = scrollState.a
            // Clamps the delta so the offset stays between 0 and b. With offset 90, max 100 and
            // delta 25, plus is 115, so delta becomes 10 and the offset ends at 100. With offset 5
            // and delta -8, delta becomes -5 and the offset ends at 0.
            if (plus > maxValue.i()) {
                delta = maxValue.i() - offset.i()
            } else if (plus < 0.0f) {
                delta = -offset.i()
            }
            offset.k(offset.i() + delta)
            // The returned delta is the amount actually applied, which can be less than the amount
            // requested.
            delta
        }
        4 -> {
            val order = p1 as Order
            val orderProcessType = order.orderProcessType
            // Only orders whose orderProcessType is 2 are skipped, and a null type still opens
            // details. flagged is set before openOrderDetails runs.
            if (orderProcessType == null || 2 != orderProcessType) {
                val bundleFragment = owner as BundleFragment
                bundleFragment.flagged = true
                bundleFragment.openOrderDetails(order)
            }
            Unit
        }
        5 -> {
            val pointerEvent = p1 as a1.i_2
            (owner as P.C_2).a(pointerEvent)
            Unit
        }
        6 -> {
            val invoice = p1 as Invoice
            val invoiceListFragment = owner as InvoiceListFragment
            val activity = invoiceListFragment.activity2
            val intent = Intent(activity, InvoiceDetailsActivity::class.java)
            intent.putExtra("invoice", invoice)
            invoiceListFragment.startActivity(intent)
        }
        7 -> {
            // Only a non-null throwable cancels the signal, and null leaves it untouched.
            val error = p1 as Throwable?
            if (error != null) {
                (owner as CancellationSignal).cancel()
            }
            Unit
        }
        8 -> {
            val semanticsScope = p1 as S0.u_2
            val holder = owner as S0.g_2
            S0.s_2.f(semanticsScope, holder.a)
            Unit
        }
        9 -> {
            val list = p1 as MutableList<Float?>
            // The owner's result can be null and is still appended, and the branch always returns
            // true.
            list.add((owner as I.N_2).invoke() as Float?)
            true
        }
        10 -> {
            val error = p1 as Throwable?
            if (error != null) {
                (owner as S1.E_2).f.l(null, S1.h_2(error))
            }
            // Removing this store's absolute path from the shared map runs whether or not an error
            // came in, after any error has been wrapped in S1.h_2 and passed to f.l. The removal
            // holds the class-level lock j because map i is shared by all instances.
            val lock = S1.E_2.j
            val dataStore = owner as S1.E_2
            synchronized(lock) { S1.E_2.i.remove(dataStore.c().absolutePath) }
            Unit
        }
        11 -> {
            val obj = p1
            val baseStructure = owner as Sb.a_2
            // A self-reference prints as a placeholder, so the collection's text never recurses
            // into its own toString.
            if (obj === baseStructure) "(this Collection)" else obj.toString()
        }
        12 -> {
            val kvPair = p1 as Map.Entry<*, *>
            val baseStructure2 = owner as Sb.f_2
            val result = StringBuilder()
            // The key and the value are each checked against the map itself. A map holding itself
            // as the value under key k renders as "k=(this Map)".
            result.append(if (kvPair.key === baseStructure2) {
                "(this Map)"
            } else {
                kvPair.key.toString()
            })
            result.append('=')
            result.append(if (kvPair.value === baseStructure2) {
                "(this Map)"
            } else {
                kvPair.value.toString()
            })
            result.toString()
        }
        13 -> {
            // Branches 13 to 15, 18 to 20 and 25 to 27 differ only in which owner and which field
            // receive the resource through setValue.
            val resource = p1 as Resource<*>
            (owner as AddressViewModel).liveData.setValue(resource)
        }
        14 -> {
            val resource = p1 as Resource<*>
            (owner as OrderViewModel).liveData.setValue(resource)
        }
        15 -> {
            val resource = p1 as Resource<*>
            (owner as OrderDetailViewModel).liveData.setValue(resource)
        }
        16 -> {
            val transformation = p1 as u0.E_2
            val animatedValue = ((owner as x.c_2).d() as Number).toFloat()
            // The scale is numer over denom, both computed from the same transformation and
            // animated value. For example, 30 over 60 gives 0.5.
            val numer = Y.O0_2.d(transformation, animatedValue)
            val denom = Y.O0_2.e(transformation, animatedValue)
            // an empty bound falls back to the unscaled size
            val newScale = if (denom == 0.0f) 1.0f else (numer / denom)
            val scalable = transformation as u0.W_2
            scalable.h(newScale)
            scalable.n(Y.O0_2.c)
            Unit
        }
        17 -> {
            val request = p1 as Z0.q_2
            val first = request.b
            val third = request.d
            val fourth = request.e
            val second = request.c
            // Copies the request with its first slot set to null and the other four fields kept in
            // their order, then returns field b of the owner's result for that copy.
            val request2 = Z0.q_2(null, first, second, third, fourth)
            (owner as Z0.e_2).a(request2).b
        }
        18 -> {
            val resource = p1 as Resource<*>
            (owner as BankingDetailsViewModel).liveData.setValue(resource)
        }
        19 -> {
            val resource = p1 as Resource<*>
            (owner as PriceEditViewModel).result.setValue(resource)
        }
        20 -> {
            val resource = p1 as Resource<*>
            (owner as ManualReasonViewModel).liveData.setValue(resource)
        }
        21 -> {
            // The throwable is ignored, so the frame callback is removed on every completion.
            val error = p1 as Throwable?
            b0.B_2.c.removeFrameCallback(owner as M0.b0_2)
        }
        22 -> {
            val effectCancelled = p1 as Throwable?
            val cancellationException =
                qc.E_2.a(
                    "Recomposer effect job completed",
                    effectCancelled
                )
            val recomposer = owner as b0.x0_2
            // Under lock b, an existing effect job sets the state to ShuttingDown and is cancelled
            // with the wrapped exception. Its field o is cleared, and a CloseRunnable carrying the
            // original throwable is handed to the job's Z. Without a job, the exception is kept in
            // d and the state goes straight to ShutDown.
            synchronized(recomposer.b) {
                val effectJob = recomposer.c
                if (effectJob != null) {
                    recomposer.r.l(null, b0.r0_2.ShuttingDown)
                    b0.x0_2.v
                    effectJob.b(cancellationException)
                    recomposer.o = null
                    effectJob.Z(
                        CloseRunnable(
                            recomposer,
                            16,
                            effectCancelled
                        )
                    )
                } else {
                    recomposer.d = cancellationException
                    recomposer.r.l(null, b0.r0_2.ShutDown)
                }
            }
            Unit
        }
        23 -> {
            val value = p1
            (owner as b0.u_2).x(value)
            Unit
        }
        24 -> {
            val appUpdateInfo = p1 as Y6.a_2
            // Only when a is 2 or 3 is the message hidden and Y6.d_2.a called, and any other value
            // does nothing.
            if (appUpdateInfo.a == 2 || appUpdateInfo.a == 3) {
                val forceUpdateActivity = owner as ForceUpdateActivity
                forceUpdateActivity.binding?.updateMessage?.visibility = View.GONE
                try {
                    // reading the lateinit manager fails while it is not initialized
                    forceUpdateActivity.mUpdateManager
                    Y6.d_2.a(appUpdateInfo, forceUpdateActivity)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
            Unit
        }
        25 -> {
            val resource = p1 as Resource<*>
            (owner as DispatchViewModel).liveData.setValue(resource)
        }
        26 -> {
            val resource = p1 as Resource<*>
            (owner as StatusViewModel).eventLiveData.setValue(resource)
        }
        27 -> {
            val resource = p1 as Resource<*>
            (owner as PdfViewModel).events.setValue(resource)
        }
        28 -> {
            nc.o_2.w0(p1 as String, (owner as f4.a_2).key, false)
        }
        else -> {
            val resource = p1 as Resource<*>
            (owner as ConsumerRequestViewModel).liveData.setValue(resource)
        }
    }
}
