package app.location

import android.content.ClipData
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcel
import android.os.Process
import android.view.ContentInfo
import android.view.View
import android.widget.LinearLayout
import app.account.AccountPresenter
import app.account.AccountResultHandler
import app.consumer.ConsumerRequestListener
import app.dialogs.DialogEventListener
import app.main.MainPresenter
import app.model.resource.Resource
import app.orders.OrderPresenter
import app.orders2.OrderProductListener
import app.remote2.DeleteAccountJob
import app.remote2.EditUserContinuation
import app.repositories.AccountRepository
import app.repositories.IdentityRepository
import app.remote.UserRepository
import app.ui.model.ConsumerRequestItem
import app.ui.model.OrderListItem
import eu.garlatra.domain.models.OrderProduct
import eu.garlatra.domain.requestBodies.EditUserRequestBody
import eu.garlatra.picker.view.activities.main.MainActivity
import java.util.ArrayDeque
import qc.N_2
import qc.x0_2

/**
 * Wraps a [target] object whose role is selected by [type].
 */
class ObjectWrapper(val type: Int, val target: Any?) : E.b_2, DialogEventListener, K1.e_2, N3.a_2,
    ConsumerRequestListener, S5.m_2, OrderProductListener, s5.a_2, Z6.c_2, b5.u_2, () -> Unit {

    /**
     * A dialog's confirm action: type 18 deletes the account shown on a ProfileFragment; every
     * other type handles the confirmed dialog as onEvent does.
     */
    override fun invoke() {
        when (type) {
            18 -> (target as app.profile.ProfileFragment).run {
                requireBaseActivity().showLoading()
                viewModel.deleteAccount()
            }
            else -> onEvent()
        }
    }

    /**
     * Each secondary constructor fixes the type code that decides which role target plays, e.g. a
     * UserRepository is tagged 8.
     */
    constructor(repository: UserRepository) : this(8, repository)

    constructor(repository: AccountRepository) : this(10, repository)

    constructor(repository: IdentityRepository) : this(9, repository)

    constructor(
        store: androidx.lifecycle.q0_2,
        factory: androidx.lifecycle.n0_2?,
        defaultCreationExtras: h2.c_2
    ) : this(27, X4.i_2(store, factory, defaultCreationExtras))

    /**
     * Types 25, 28 and 29 get their own container. Every other type gets an array of 16 null
     * slots, the only target that e, l and o can cast.
     */
    constructor(type: Int) : this(
        type,
        when (type) {
            25 -> ArrayDeque<Any>()
            28 -> b5.E_2(7)
            29 -> HashMap<Any, Any>()
            else -> d0.d_2(arrayOfNulls<F0.f_2>(16))
        }
    )

    constructor(info: ContentInfo) : this(11, info)

    /**
     * Throws ClassCastException unless target is an L4.c_2 whose c is a Y6.e_2.
     */
    override fun a(): Any {
        val context = ((target as L4.c_2).c as Y6.e_2).b
        "UID: [${Process.myUid()}]  PID: [${Process.myPid()}] ".plus("AppUpdateListenerRegistry")
        IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
        val manager = Y6.c_2()
        HashSet<Any>()
        context.applicationContext
        return manager
    }

    /**
     * Handles the confirmed dialog action.
     */
    override fun onEvent() {
        // Only type 16 means a MainPresenter; any other type is cast to AccountPresenter and
        // throws if target is something else.
        when (type) {
            16 -> {
                ((target as MainPresenter).getView() as MainActivity).showOrdersFragment()
            }
            else -> {
                val presenter = target as AccountPresenter
                // Loading is shown before the delete job is launched, so the result handler is
                // what must hide it.
                presenter.getView().showLoading()
                val interactor = presenter.getInteractor()
                val resultHandler = AccountResultHandler(interactor, 1)
                val useCase = interactor.userUseCase
                x0_2.s(x0_2.b(N_2.c), null, null, DeleteAccountJob(useCase, resultHandler, null), 3)
            }
        }
    }

    /**
     * Returns the clip data.
     *
     * @return The clip data.
     */
    override fun c(): ClipData = (target as ContentInfo).clip

    /**
     * Opens the consumer request of the clicked item.
     *
     * @param item the clicked item
     */
    override fun onConsumerRequest(item: ConsumerRequestItem) {
        val activity = (target as OrderPresenter).getOrderActivity()
        val id = item.orderId
        // Throws NullPointerException when the clicked item has no id.
        activity.openConsumerRequest(id!!)
    }

    /**
     * Dispatches the event to every child node.
     *
     * @return true if any child handled it, false otherwise
     */
    fun e(event: u.m_2, m: L0.u_2, hitRect: k5.p_2, isTouchEvent: Boolean): Boolean {
        var handled = false
        val children = target as d0.d_2
        val count = children.d
        // Needed because the do-while reads nodes[0] before checking the count.
        if (count > 0) {
            val nodes = children.b
            var i = 0
            do {
                // The child call comes before "|| handled", so every child still receives the
                // event after an earlier one has handled it.
                if ((nodes[i] as F0.f_2).e(event, m, hitRect, isTouchEvent) || handled) {
                    handled = true
                }
            } while (++i < count)
        }

        return handled
    }

    override fun f(
        scope: D.E0_2,
        offset: Float,
        velocity: Float,
        onAnimationStep: E.d_2,
        continuation: E.g_2
    ): Any? {
        return E.l.a(scope, offset, x.d_2.b(0.0f, velocity, 28), target as x.x_2, onAnimationStep, continuation)
    }

    /**
     * Notifies the listener that a product has been clicked.
     *
     * @param orderProduct The product that was clicked.
     * @param position The position of the product in the adapter.
     */
    override fun onProductClicked(
        orderProduct: OrderProduct,
        position: Int
    ) {
        val presenter = target as OrderPresenter
        presenter.productPosition = position
        val adapter = presenter.itemsAdapter
        // Without an adapter, selectedItemPosition keeps its old value, but productPosition is
        // still set and the details still open.
        if (adapter != null) {
            val items = adapter.items as ArrayList<*>
            // Remember the first selected item, or the first item if none is selected.
            var selectedPosition = 0
            for (index in 0 until items.size) {
                if ((items[index] as OrderListItem).selected) {
                    selectedPosition = index
                    break
                }
            }
            presenter.selectedItemPosition = selectedPosition
        }

        presenter.getOrderActivity().openProductDetails(orderProduct)
    }

    /**
     * Returns the root view.
     *
     * @return The root view.
     */
    override fun getRoot(): View = (target as LinearLayout)

    /**
     * Returns the flags.
     *
     * @return The flags.
     */
    override fun h(): Int = (target as ContentInfo).flags

    /**
     * Returns the content info.
     *
     * @return The content info.
     */
    override fun i(): ContentInfo = (target as ContentInfo)

    /**
     * Returns the source of the content info.
     *
     * @return The source.
     */
    override fun j(): Int = (target as ContentInfo).source

    override fun k(): Any {
        val holder = target as F0.v_2
        return X4.j_2(holder.d as Q5.h_2, holder.e as io.sentry.y0_2)
    }

    /**
     * Removes the child nodes that no longer track any pointer.
     */
    fun l(event: k5.p_2) {
        val children = target as d0.d_2
        // Walks backwards so removing index i does not shift children that are still to be
        // visited.
        for (i in children.d - 1 downTo 0) {
            if ((children.b[i] as F0.f_2).e.a == 0) {
                children.p(i)
            }
        }
    }

    /**
     * Performs an edit user request and handles the result.
     *
     * @param callback A callback function to be executed upon completion.
     */
    fun editUser(
        displayName: String?,
        email: String?,
        phone: String?,
        serviceDuration: Boolean?,
        canAssignSupportTicket: Boolean?,
        callback: (Resource<*>) -> Unit
    ) {
        val body = EditUserRequestBody(displayName, email, phone, serviceDuration, canAssignSupportTicket)
        x0_2.s(x0_2.b(N_2.c), null, null, EditUserContinuation(this, body, callback, null), 3)
    }

    /**
     * Hides the view if it still has a parent, then dispatches the dismiss event.
     *
     * @param view The view to hide.
     */
    fun n(view: View) {
        // Only the visibility change depends on the parent; the dismiss call below always runs.
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (target as U6.h_2).a(0)
    }

    /**
     * Removes detached child nodes and updates the remaining ones.
     */
    fun o() {
        var i = 0
        while (true) {
            // The child count is read again on every pass because removals shrink it.
            val children = target as d0.d_2
            if (i >= children.d) {
                return
            }
            val node = children.b[i] as F0.f_2
            if (!node.d.n) {
                // The node's p() runs before it leaves the list.
                node.p()
                children.p(i)
                // Skips the increment, since the next child has moved into slot i.
                continue
            }
            i++
            node.o()
        }
    }

    /**
     * Logs the "_ae" event with the "clx" origin.
     *
     * @param bundle the event parameters
     */
    override fun q(bundle: Bundle) {
        (target as y7.b_2).a("clx", "_ae", bundle)
    }

    /**
     * Returns a [String] representation of the object.
     *
     * @return a [String] representation of the object.
     */
    override fun toString(): String {
        when (type) {
            11 -> {
                return "ContentInfoCompat{" + (target as ContentInfo) + "}"
            }
            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Writes the optional payload into a parcel, sends it as a one-way binder transaction
     * and completes the task.
     */
    override fun x(client: Any?, completionSource: Any?) {
        val remoteClient = client as V5.d_2
        val source = completionSource as u6.h_2
        val service = remoteClient.r() as V5.a_2
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.g)
        val data = target as T5.n_2?
        if (data == null) {
            // A 0 or 1 presence flag comes first so the receiver can tell a missing payload from
            // an empty one.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        }
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, which is why no reply parcel is passed.
            service.f.transact(1, parcel, null, 1)
        } finally {
            // The parcel is recycled even when transact throws; in that case the task below is not
            // completed.
            parcel.recycle()
        }
        source.a(null)
    }

    override fun y(factory: b5.z_2): b5.t_2 = b5.c_2(1, target as b5.E_2)
}
