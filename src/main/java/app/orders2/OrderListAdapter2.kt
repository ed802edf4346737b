/*
 * A single RecyclerView adapter serves four list modes, picked by the constructor through kind:
 * product thumbnails, orders with fee rows, schedule days followed by a footer row, and invoices.
 * The untyped fields items and source change meaning with kind, and every override casts them back
 * by kind. getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder must agree with
 * each other. In schedule mode the view type comes from each Schedule's itemType, or the constant
 * 1 for the footer position, and both creation and binding resolve it through
 * ScheduleKind.fromType.
 */
package app.orders2

import eu.garlatra.picker.R

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.callbacks.DispatchLambda
import eu.garlatra.domain.models.Invoice
import eu.garlatra.domain.models.MyOrder
import eu.garlatra.domain.models.OrderProduct
import eu.garlatra.domain.models.Schedule
import eu.garlatra.domain.models.Time
import eu.garlatra.domain.models.Value
import images.ImageLoader
import invoices.InvoiceViewHolder
import app.click.MultiClickListener
import payments.PaymentType
import schedule.ScheduleKind
import views.setupClickable
import java.io.Serializable

class OrderListAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * For kinds 0 to 2, items holds the row list and source holds the activity. In invoice mode,
     * items holds the DispatchLambda and source holds the invoice list.
     */
    val items: Serializable
    val source: Any
    // 0: order products, 1: my orders, 2: schedule, 3: invoices
    val kind: Int

    /**
     * Invoice mode stores the dispatch lambda in items and the invoices in source, which is why
     * the kind 3 branches read rows from source.
     */
    constructor(invoices: List<Invoice>, dispatch: DispatchLambda) {
        kind = 3
        source = invoices
        items = dispatch
    }

    /**
     * The kind is taken exactly as passed, and any value outside 0 to 2 is handled by the else
     * branches of each override.
     */
    constructor(activity: BaseActivity, ips: ArrayList<*>, i: Int) {
        kind = i
        source = activity
        items = ips
    }

    /**
     * This is the order-mode shortcut, equivalent to passing 1 to the generic constructor.
     */
    constructor(activity: BaseActivity, ips: ArrayList<MyOrder>) {
        kind = 1
        items = ips
        source = activity
    }

    override fun getItemCount(): Int = when (kind) {
        0 -> {
            val list = items as ArrayList<OrderProduct>
            list.size
        }
        1 -> {
            val list = items as ArrayList<MyOrder>
            list.size
        }
        2 -> {
            // one extra row for the footer
            val list = items as ArrayList<Schedule>
            // Three schedules give a count of 4, and position 3 is the footer.
            list.size + 1
        }
        else -> {
            // Invoice mode counts source, because items holds the dispatch lambda there.
            val list = source as List<Invoice>
            list.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(kind) {
            0 -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.carousel_item, parent, false)
                ImageOverlayViewHolder(view)
            }
            1 -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.txt_order_list_item, parent, false)
                OrderDetailViewHolder(view)
            }
            2 -> {
                // viewType is the value returned by getItemViewType, and the !! throws if fromType
                // yields null for it.
                when (ScheduleKind.fromType(viewType)!!) {
                    ScheduleKind.DAY -> {
                        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.ti_note_recycler_item, parent, false)
                        NoteViewHolder(view)
                    }
                    ScheduleKind.FOOTER -> {
                        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.ti_schedule_footer_recycler_item, parent, false)
                        FooterViewHolder(view)
                    }
                }
            }
            else -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.my_order_item, parent, false)
                InvoiceViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(kind) {
            0 -> {
                val vh = holder as ImageOverlayViewHolder
                val item = (items as ArrayList<OrderProduct>)[position]

                // Only the first thumbnail shows the overlay. The else branch resets it because
                // holders are recycled between positions.
                if (position == 0)
                    vh.overlayView.visibility = View.VISIBLE
                else
                    vh.overlayView.visibility = View.GONE

                // img stays null when the product has no images, and the null is passed to
                // ImageLoader as is.
                var img: String? = null
                if (item.productImages != null && item.productImages!!.isNotEmpty()) {
                    img = item.productImages?.get(0)?.thumbnail
                }
                val activity = source as BaseActivity
                ImageLoader.loadImage(activity, img, vh.imageView)
            }
            1 -> {
                val vh = holder as OrderDetailViewHolder
                val order = (items as ArrayList<MyOrder>)[position]

                vh.nameView.setText(order.day)
                vh.priceView.setText(order.total?.value)
                vh.quantityView.setText(order.total?.name)

                // Null fee entries are dropped. A null fees list leaves the layout empty once it
                // has been cleared.
                val fees: List<Value>? = order.fees?.filterNotNull()
                val paymentViewLayout = vh.actionsLayout

                // Clearing first stops a recycled holder from keeping the fee rows of the order it
                // showed before.
                paymentViewLayout.removeAllViews()
                fees?.forEach {
                    val activity = source as BaseActivity
                    val itemView = LayoutInflater.from(activity).inflate(R.layout.selected_payment_type_item, null, true)

                    val typeTxt: TextView = itemView.findViewById(R.id.selected_payment_type_name)
                    val info: TextView = itemView.findViewById(R.id.selected_payment_type_desc)
                    val imgView: ImageView = itemView.findViewById(R.id.selected_payment_type_logo)

                    typeTxt.text = it.name
                    info.text = it.value

                    try {
                        imgView.visibility = View.VISIBLE
                        // typeID is used directly as an index into PaymentType.entries. An
                        // out-of-range id or a missing drawable hides the logo through the catch
                        // blocks instead of failing the bind.
                        imgView.setImageResource(PaymentType.entries[it.typeID!!].iconRes)
                    }
                    catch (_: IndexOutOfBoundsException) { imgView.visibility = View.GONE }
                    catch (_: Resources.NotFoundException) { imgView.visibility = View.GONE }

                    paymentViewLayout.addView(itemView)
                }
            }
            2 -> {
                when (ScheduleKind.fromType(holder.itemViewType)!!) {
                    ScheduleKind.DAY -> {
                        val vh = holder as NoteViewHolder
                        val schedules = items as ArrayList<Schedule>
                        val date = schedules[position].date
                        vh.textView.text = date
                        // When times is null, a single placeholder row from the empty layout is
                        // added instead of time rows.
                        val list = schedules[position].times as ArrayList<Time>?
                        val mainView = vh.container

                        // The container is cleared first so that recycled day holders do not pile
                        // up time rows from earlier bindings.
                        mainView.removeAllViews()
                        val activity = source as BaseActivity
                        if (list != null) {
                            list.forEach {
                                val v = LayoutInflater.from(activity).inflate(R.layout.ti_schedule_time_recycler_item, null, true)
                                val time = v.findViewById<TextView>(R.id.schedule_time)
                                val area = v.findViewById<TextView>(R.id.schedule_area)
                                time.text = it.time
                                area.text = it.area
                                mainView.addView(v)
                            }
                        } else {
                            mainView.addView(LayoutInflater
                                .from(activity)
                                .inflate(R.layout.ti_schedule_time_recycler_item_empty, null, true))
                        }
                    }
                    // The footer row has no data to bind.
                    ScheduleKind.FOOTER -> { val vh = holder as FooterViewHolder }
                }
            }
            else -> {
                val vh = holder as InvoiceViewHolder
                val invoice = (source as List<Invoice>)[position]

                vh.nameView.text = invoice.name

                // Each bind creates a fresh listener carrying this adapter, the code 11 and the
                // bound invoice, replacing any listener from an earlier binding.
                val listener = MultiClickListener(this@OrderListAdapter2, 11, invoice)
                vh.itemView.setOnClickListener(listener)

                vh.itemView.setupClickable()
            }
        }
    }

    /**
     * Only schedule mode has distinct view types, and the other modes return the default from
     * super. With two schedules, positions 0 and 1 return their own itemType and position 2
     * returns 1 for the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when (kind) {
            2 -> {
                val items = items as ArrayList<Schedule>
                when(position) {
                    // footer row
                    items.size -> 1
                    else -> items[position].itemType
                }
            }
            else -> super.getItemViewType(position)
        }
    }
}
