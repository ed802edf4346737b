/*
 * A single RecyclerView adapter that serves six kinds of list, picked by which constructor builds
 * it: date filters, a category tree, order filters, products, chat messages and order bundles. The
 * code stored in type decides the branch taken in getItemCount, getItemViewType,
 * onCreateViewHolder and onBindViewHolder. The untyped fields input, output and extra mean
 * different things per type, so each branch casts them to what its constructor stored. The
 * order-filter list also depends on call order: onCreateViewHolder stores the parent's context in
 * output, and binding then reads it. Row clicks go to listener classes that receive this adapter,
 * the item or position, and a numeric code.
 */
package app.orders2

import eu.garlatra.picker.R

import android.content.Context
import android.support.v4.media.session.AppUtils
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.base.BaseActivity
import app.categories.CategoryClickListener
import app.chat.ChatItem
import app.chat.FilterItem
import app.chat.MessageDirection
import app.chat.MessageType
import app.chat.OrderItemType2
import app.ui.actions.ActionClickListener
import app.click.FilterClickListener
import app.click.MultiClickListener
import app.format.PriceFormatter
import app.format.parseIsoToLocal
import app.json.JsonParser
import app.main.listeners.PickerCallbacks
import app.text.style.FontLoader
import app.ui.support.ImageDefaults
import app.ui.support.ViewAccessibility
import app.ui.support.ViewUtils
import com.bumptech.glide.Glide
import eu.garlatra.domain.models.CategoryTree
import eu.garlatra.domain.models.OrderBundle
import eu.garlatra.domain.models.Product
import eu.garlatra.domain.models.User
import eu.garlatra.domain.models.dashboard.DashboardDate
import java.util.Locale

class MultiViewAdapter : RecyclerView.Adapter<ViewHolder> {

    /**
     * Date-filter list: input holds the dates and output starts as the first one, so an empty list
     * throws on mItems[0].
     */
    constructor(
        mItems: List<DashboardDate>
    ) {
        type = TYPE_FILTER_DATE
        input = mItems
        output = mItems[0]
    }

    /**
     * Order-filter list: only input is set here; output stays null until onCreateViewHolder puts
     * the parent's Context in it, and binding reads it from there.
     */
    constructor(
        mCategories: ArrayList<FilterItem>
    ) {
        type = TYPE_ORDER_FILTERS
        input = mCategories
    }

    /**
     * Product list: the activity goes in input, the products in output (the list getItemCount
     * counts) and the callbacks in extra. No branch names TYPE_PRODUCTS_ITEM when rows are created
     * or bound, so these rows come from the else branches as ProductSummaryViewHolder.
     */
    constructor(
        input: BaseActivity,
        products: ArrayList<Product>,
        extra: PickerCallbacks
    ) {
        type = TYPE_PRODUCTS_ITEM
        this.input = input
        output = products
        this.extra = extra
    }

    /**
     * Category list: the order of the fields is reversed compared with the product constructor.
     * The tree goes in input and the activity in output, and onBindViewHolder uses that activity
     * to build its LayoutInflater.
     */
    constructor(
        output: BaseActivity,
        mCategoriesTree: List<CategoryTree>,
        flag: CategoryClickListener
    ) {
        type = TYPE_CATEGORIES
        this.input = mCategoriesTree
        this.output = output
        extra = flag
    }

    // Used for the chat list (TYPE_CHAT) and the order bundle list (TYPE_SUPER_ORDER)
    constructor(
        input: BaseActivity,
        mItems: ArrayList<*>,
        type: Int
    ) {
        // The caller's code is stored as given; any value other than the six codes in the
        // companion falls to the else branches, which treat output as a list of Product.
        this.type = type
        this.input = input
        output = mItems
    }

    // Selects which kind of list this adapter shows and how its rows are built
    val type: Int
    /**
     * Holds the row data for date, category and order-filter lists, and the BaseActivity for
     * product, chat and bundle lists.
     */
    val input: Any?
    val activity: Any? get() = input
    /**
     * Holds the row data for product, chat and bundle lists, the selected date for date filters,
     * the activity for categories, and the parent Context for order filters once a holder has been
     * created.
     */
    var output: Any? = null
    /**
     * Only the product and category constructors set this, to PickerCallbacks or
     * CategoryClickListener; the listener property reads and writes this same field.
     */
    var extra: Any? = null

    /** Told which item (and its position) was selected; the chat list sets it. */
    var onItemSelected: ((Any?, Int) -> Unit)? = null
    /** Receives the clicks of the rows (ClickListener reads it): extra, whose type depends on the list. */
    var listener: Any?
        get() = extra
        set(value) { extra = value }


    /**
     * Date, category and order-filter lists are counted from input and every other type from
     * output. For example, a chat adapter built with 12 ChatItems reports 12.
     */
    override fun getItemCount(): Int {
        return when (type) {
            TYPE_FILTER_DATE -> (input as List<*>).size
            TYPE_CATEGORIES -> (input as List<*>).size
            TYPE_ORDER_FILTERS -> (input as ArrayList<*>).size
            TYPE_PRODUCTS_ITEM -> (output as ArrayList<*>).size
            TYPE_CHAT -> (output as ArrayList<*>).size
            TYPE_SUPER_ORDER -> (output as ArrayList<*>).size
            else -> (output as ArrayList<*>).size
        }
    }

    /**
     * Only the chat and bundle lists have more than one row layout; every other type returns the
     * default from super. The number returned here comes back as viewType in onCreateViewHolder
     * and as holder.itemViewType in onBindViewHolder, where it is looked up in a typesByViewType
     * map.
     */
    override fun getItemViewType(position: Int): Int {

        when (type) {
            TYPE_CHAT -> {
                var id = 0
                val chatItem = output as ArrayList<ChatItem>
                // Chat codes: DidntSend gives 4. An empty, non-null media list gives 0 for the
                // user's own messages, 5 for others' automated ones and 1 for other messages. A
                // null or non-empty media list gives 2 for own messages and 3 for others.
                id = when (chatItem[position].kind) {
                    MessageDirection.DidntSend -> {
                        4
                    }
                    else -> {
                        // Both checks are needed: a null media list fails the first one and goes
                        // to the else branch, the same as a list holding items.
                        if ((chatItem[position].message?.attachedMedia != null && chatItem[position].message?.attachedMedia?.size == 0)) {
                            val isAuthor = chatItem[position].message?.author
                            // The current user is parsed again from the "user_data" shared
                            // preference for every row that reaches this point.
                            val user: User? = JsonParser().fromJson(
                                User::class.java,
                                AppUtils.sharedPreferences.getString("user_data", null)
                            )
                            // Case-sensitive comparison of the author with the stored user's id as
                            // a string; a null author gives false.
                            val tt: Boolean = isAuthor.equals(
                                user?.id.toString(),
                                false
                            )
                            // The author check comes first, so a message from the current user
                            // gets 0 even if it is marked IsAutomated. Code 5 needs the attributes
                            // JSON to have an IsAutomated key whose value is true.
                            if (tt) {
                                0
                            } else if ((chatItem[position].message?.attributes != null && chatItem[position].message?.attributes?.jsonObject != null
                                        && chatItem[position].message?.attributes?.jsonObject!!.has("IsAutomated")) && chatItem[position].message?.attributes?.jsonObject!!.getBoolean(
                                    "IsAutomated"
                                )
                            ) {
                                5
                            } else {
                                1
                            }
                        } else {
                            val isAuthor = chatItem[position].message?.author
                            val user: User? = JsonParser().fromJson(
                                User::class.java,
                                AppUtils.sharedPreferences.getString("user_data", null)
                            )
                            val tt: Boolean = isAuthor.equals(
                                user?.id.toString(),
                                false
                            )
                            if (tt) {
                                2
                            } else {
                                3
                            }
                        }
                    }
                }
                return id
            }
            TYPE_SUPER_ORDER -> {
                var itemViewType: Int? = 0
                val obj: ArrayList<OrderBundle> = this.output as ArrayList<OrderBundle>
                // The bundle decides its own row type; the !! throws if getOnDemandItemType
                // returns null.
                itemViewType = obj[position].getOnDemandItemType()
                return itemViewType!!
            }
            else -> {
                return super.getItemViewType(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        when (type) {

            TYPE_FILTER_DATE -> {
                val view2: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.filtered_date_item, parent, false)
                return DateViewHolder(view2)
            }
            TYPE_CATEGORIES -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.text_item, parent, false)
                return SectionViewHolder(
                    view
                )
            }
            TYPE_ORDER_FILTERS -> {
                // This write is what later lets onBindViewHolder treat output as a Context for
                // order filters. RecyclerView creates a holder before binding it, so output is set
                // before any filter row is bound.
                output = parent.context
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.order_filter_one, parent, false)
                return OrderSectionViewHolder(
                    view
                )
            }
            TYPE_CHAT -> {
                // The !! throws if viewType has no entry in MessageType.typesByViewType. The when
                // after it is used as a value, so it has to list every MessageType case.
                val viewTypeValue = MessageType.typesByViewType[viewType];
                return when (viewTypeValue!!) {
                    MessageType.SentStandard -> {
                        val chatItem = LayoutInflater.from(parent.context)
                            .inflate(R.layout.a__cho2, parent, false)
                        PriceViewHolder2(chatItem)
                    }
                    MessageType.ReceivedError -> {
                        val errorloader = LayoutInflater.from(parent.context)
                            .inflate(R.layout.a__cho7, parent, false)
                        SummaryViewHolder(errorloader)
                    }
                    MessageType.ReceivedFile -> {
                        val errorloader = LayoutInflater.from(parent.context)
                            .inflate(R.layout.a__chli4, parent, false)
                        TextAndImageViewHolder(errorloader)
                    }
                    MessageType.ReceivedImage -> {
                        val chatItem = LayoutInflater.from(parent.context)
                            .inflate(R.layout.a__cho8, parent, false)
                        TitleImageViewHolder(chatItem)
                    }
                    MessageType.ReceivedText -> {
                        val chatItem = LayoutInflater.from(parent.context)
                            .inflate(R.layout.a__chli3, parent, false)
                        TitleSubtitleViewHolder(chatItem)
                    }
                    MessageType.ReceivedDateHeader -> {
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.a__chlil1, parent, false)
                        SingleTextViewHolder(view)
                    }
                }
            }
            TYPE_SUPER_ORDER -> {

                // Same lookup for bundles: a missing entry in OrderItemType2.typesByViewType
                // throws here.
                val viewtype = OrderItemType2.typesByViewType[viewType]

                return when (viewtype!!) {
                    OrderItemType2.ActiveProduct -> {
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.receiptlarge, parent, false)
                        ProductViewHolder(view)
                    }
                    OrderItemType2.NoActiveProduct -> {
                        val view2 =
                            LayoutInflater.from(parent.context)
                                .inflate(R.layout.empty_view, parent, false)
                        EmptyOrderViewHolder(view2)
                    }
                }

            }
            else -> {
                // Reached by TYPE_PRODUCTS_ITEM and by any code not listed above.
                val viewd = LayoutInflater.from(parent.context)
                    .inflate(R.layout.normal_item, parent, false)
                return ProductSummaryViewHolder(viewd)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val input = input
        when (type) {

            // The radio icon shows the item's selected flag. The click listener gets the date,
            // code 8 and this adapter.
            TYPE_FILTER_DATE -> {
                holder as DateViewHolder
                val orderFilterOne = (input as List<*>)[position] as DashboardDate
                holder.titleView.text = orderFilterOne.name
                if (orderFilterOne.selected) {
                    holder.imageView.setImageResource(R.drawable.ic__radio_b_checked)
                } else
                    holder.imageView.setImageResource(R.drawable.ic__radio_b_unchecked)
                holder.itemView.setOnClickListener(MultiClickListener(orderFilterOne, 8, this@MultiViewAdapter))
            }
            // The header shows the tree's name, and its container is filled with one tappable row
            // per child category.
            TYPE_CATEGORIES -> {
                holder as SectionViewHolder
                val categories = input as List<*>
                val normalView = categories[position] as CategoryTree
                val name = normalView.name
                holder.title.text = name
                val category = categories[position] as CategoryTree
                val categoryData = category.category
                val layout = holder.container
                // Holders are reused, so the container is cleared first; without this, rows from
                // earlier binds would pile up under the header.
                layout.removeAllViews()
                // output is the BaseActivity the category constructor stored, so the cast holds
                // only for that list type.
                val inflater = LayoutInflater.from(output as BaseActivity)
                for (categories in categoryData) {
                    val textView: View =
                        inflater.inflate(R.layout.activity_category_select, null, false)
                    val name2: TextView = textView.findViewById(R.id.category_text)
                    name2.text = categories.name
                    layout.addView(textView)
                    // Each child row's listener gets this adapter, code 10 and that child
                    // category.
                    textView.setOnClickListener(
                        MultiClickListener(this@MultiViewAdapter, 10, categories)
                    )
                    ViewUtils.applyAccessibility(textView)
                }
                // The children are shown only while this tree entry is marked selected; otherwise
                // the container is GONE and takes no space.
                if ((categories[position] as CategoryTree).isSelected) {
                    layout.visibility = View.VISIBLE
                } else {
                    layout.visibility = View.GONE

                }

                // A header tap sends the position, code 2, the holder and this adapter to
                // ActionClickListener.
                holder.title.setOnClickListener(
                    ActionClickListener(
                        position,
                        2,
                        holder,
                        this@MultiViewAdapter
                    )
                )
            }
            TYPE_ORDER_FILTERS -> {
                holder as OrderSectionViewHolder
                val item = input as ArrayList<FilterItem>
                var count = ""
                // The count is left blank only for the item whose name exactly equals the
                // order_follow_title string. For example, an item named "Pending" with count 3 is
                // formatted with "Pending" and "3", while the follow item gets an empty count.
                if (!item[position].name.equals(
                        (output as Context?)?.getString(R.string.order_follow_title),
                        false
                    )
                ) {
                    count = item[position].count.toString()
                }
                PriceFormatter.formatNew(
                    holder.titleView,
                    R.string.title_filter,
                    item[position].name, count
                )
                // A selected filter gets title_action_text1, the bold font and a visible badge; an
                // unselected one gets list_item_subtitle, the medium font and no badge. Both
                // branches set all three, so a recycled holder keeps no state from its last item.
                if (item[position].selected) {
                    holder.titleView.setTextColor((output as Context?)!!.getColor(R.color.title_action_text1))
                    holder.titleView.typeface = FontLoader.getFont(R.font.inter_bold, (output as Context?)!!)
                    holder.badgeView.visibility = View.VISIBLE
                } else {
                    holder.titleView.setTextColor((output as Context?)!!.getColor(R.color.list_item_subtitle))
                    holder.titleView.typeface = FontLoader.getFont(R.font.inter_medium, (output as Context?)!!)
                    holder.badgeView.visibility = View.GONE
                }
                // The listener gets this adapter, the position and code 3.
                holder.rootLayout.setOnClickListener(
                    FilterClickListener(
                        this,
                        position,
                        3
                    )
                )

            }
            TYPE_CHAT -> {
                // The code from getItemViewType is looked up again in MessageType, so the layout
                // and the binding steps always match for each row.
                val swtpType = holder.itemViewType
                val messageType = MessageType.typesByViewType[swtpType]
                val output = output as ArrayList<ChatItem>
                // For chat lists input is the BaseActivity, which provides Glide's context, fonts
                // and colours.
                val context = (input as BaseActivity)

                val placeholder = ImageDefaults.PLACEHOLDER
                when (messageType!!) {
                    MessageType.SentStandard -> {
                        holder as PriceViewHolder2
                        val chatItem: ChatItem? = output[position]
                        val message = chatItem!!
                        // Sent messages show the creation time, changed to local time, above the
                        // body. The !! calls throw if the item or its message is null.
                        val timeString =
                            message.message!!.dateCreated.parseIsoToLocal()
                        holder.oldPriceView.text = timeString

                        holder.priceView.text = message.message!!.body
                    }
                    MessageType.ReceivedError -> {
                        holder as SummaryViewHolder
                        val chatItem: ChatItem? = output[position]
                        val message = chatItem!!
                        val timeString =
                            message.message!!.dateCreated.parseIsoToLocal()
                        holder.totalView.text = timeString

                        holder.summaryView.text = message.message!!.body
                    }
                    MessageType.ReceivedImage -> {
                        holder as TitleImageViewHolder
                        val chatItem: ChatItem? = output[position]
                        val message = chatItem!!
                        val timeString =
                            message.message!!.dateCreated.parseIsoToLocal()


                        holder.titleView.text = timeString

                        val author: String? = null

                        if (TextUtils.isEmpty(author)) {
                            // Asks the message for temporary URLs to its attached media, passing a
                            // new RequestBundleContinuation.
                            message.message!!.getTemporaryContentUrlsForAttachedMedia(
                                RequestBundleContinuation()
                            )
                        } else {
                            Glide.with(context).load(author).placeholder(placeholder)
                                .centerCrop().listener(ModelImageListener(message, 1))
                                .into(holder.imageView)
                        }
                        // The image listener gets the adapter, the item and index 0; the file row
                        // below passes 1.
                        holder.imageView.setOnClickListener(
                            ZoomImageClickListener(
                                this, message, 0
                            )
                        )
                    }
                    MessageType.ReceivedFile -> {
                        holder as TextAndImageViewHolder
                        val chatItem: ChatItem? = output[position]
                        val message = chatItem!!
                        val timeString =
                            message.message!!.dateCreated.parseIsoToLocal()


                        holder.titleView.text = timeString

                        val author: String? = null

                        if (TextUtils.isEmpty(author)) {
                            message.message!!.getTemporaryContentUrlsForAttachedMedia(
                                RequestBundleContinuation()
                            )
                        } else {
                            Glide.with(context).load(author).placeholder(placeholder)
                                .centerCrop().listener(ModelImageListener(message, 0))
                                .into(holder.thumbnailView)
                        }
                        holder.thumbnailView.setOnClickListener(
                            ZoomImageClickListener(
                                this, message, 1
                            )
                        )
                    }
                    MessageType.ReceivedText -> {
                        holder as TitleSubtitleViewHolder
                        val chatItem: ChatItem? = output[position]

                        val message = chatItem!!
                        // This row shows the ChatItem's own text rather than the message body.
                        val timeString = message.text.toString()
                        holder.titleView.text = timeString

                        val timerView = holder.subtitleView
                        // A subtitle tap sends the position, code 3, this adapter and the item to
                        // ActionClickListener.
                        val timerListener = ActionClickListener(
                            position, 3,
                            this@MultiViewAdapter, message
                        )
                        timerView.setOnClickListener(timerListener)
                        ViewUtils.applyAccessibility(timerView)
                    }
                    MessageType.ReceivedDateHeader -> {
                        holder as SingleTextViewHolder
                        val chatItem: ChatItem? = output[position]

                        val message = chatItem!!
                        val timerView = message.message!!.dateCreated.parseIsoToLocal()
                        var text2 = message.message!!.body

                        // Automated messages carry a "System:" prefix that is not shown
                        if (text2 != null && text2.startsWith("System:")) {
                            // Splitting on the prefix and keeping element 1 keeps the text after
                            // the first prefix up to any second one. For example, "System:Order
                            // ready" splits into "" and "Order ready", which leaves "Order ready".
                            val splitLegacy = text2.split("System:")
                            if (splitLegacy.size > 1) {
                                text2 = splitLegacy[1]
                            }
                        }

                        // The time is joined after two spaces and also passed on its own, so
                        // applySpans can find that part of txt and style it.
                        val txt = text2 + "  " + timerView
                        val t1 = FontLoader.getFont(R.font.inter_medium, context)
                        val t2 = FontLoader.getFont(R.font.inter_medium, context)
                        val clr = ForegroundColorSpan(context.getColor(R.color.dark_grey))
                        AppUtils.applySpans(holder.titleView, txt, timerView, t1, t2, clr)
                    }
                }
            }
            TYPE_SUPER_ORDER -> {
                // For bundle lists output holds the OrderBundles; the row layout comes again from
                // holder.itemViewType.
                val obj: ArrayList<OrderBundle> = this.output as ArrayList<OrderBundle>
                when (OrderItemType2.typesByViewType[holder.itemViewType]!!) {
                    OrderItemType2.NoActiveProduct -> {
                        // An empty-order row binds nothing; its layout is static.
                        holder as EmptyOrderViewHolder
                    }
                    OrderItemType2.ActiveProduct -> {
                        holder as ProductViewHolder
                        val orderBundle = obj[position]
                        // Store name, image, process type and estimated delivery all come from the
                        // bundle's first order, so a bundle with no orders throws here.
                        val order = orderBundle.orders[0]
                        // A row tap sends this adapter, code 12 and the bundle.
                        val clickListener = MultiClickListener(
                            this,
                            12, orderBundle
                        );
                        val view = holder.rootLayout;
                        view.setOnClickListener(clickListener)

                        val imageExtra = order.storeImage
                        ViewAccessibility.loadImage(
                            input as BaseActivity,
                            imageExtra,
                            holder.imageView
                        )

                        val storeName = order.storeName

                        holder.nameView.text = storeName


                        // Exactly one order picks the generic_items_multi1 string and any other
                        // count picks generic_items_multi; both get the count as text in
                        // Locale.US.
                        if (orderBundle.orders.size != 1) {
                            holder.skuView.text = String.format(
                                Locale.US,
                                (input as Context).getString(R.string.generic_items_multi),
                                orderBundle.orders.size.toString()
                            )
                        } else {
                            holder.skuView.text = String.format(
                                Locale.US,
                                (input as Context).getString(R.string.generic_items_multi1),
                                orderBundle.orders.size.toString()
                            )
                        }



                        holder.statusView.text = orderBundle.bundlePayment
                        holder.quantityView.text =   orderBundle.bundlePaymentDesc

                        var requestQty = 0
                        var productCount = 0
                        // Adds up the request and overall product counts over all orders; the !!
                        // throws if any order has a null count. For example, orders with (2, 5)
                        // and (3, 4) give requestQty 5 and productCount 9, so the text reads "5
                        // <orders> (9 <items>)".
                        for (order in orderBundle.orders) {
                            requestQty += order.productCount!!
                            productCount += order.overallProductCount!!
                        }

                        var bundleCount = "${requestQty}" + " " +
                                (input as Context).getString(R.string.generic_orders) + " " +
                                "(${productCount}" + " " +
                                (input as Context).getString(R.string.title_items) + ")"


                        // When the first order's orderProcessType is 2, only the item total is
                        // shown, for example "9 <items>".
                        if (order.orderProcessType == 2) {
                            bundleCount = (productCount).toString() + " " + (input as Context).getString(R.string.title_items)
                            holder.noteView.text = bundleCount
                        } else {
                            holder.noteView.text = bundleCount
                        }

                        // The beAtStore value is formatted into the latest string and then joined
                        // to the first order's estimatedDelivery with a "/".
                        val estimated = String.format(
                            Locale.US,
                            (input as Context).getString(R.string.latest),
                            orderBundle.beAtStore
                        ) + "/" + order.estimatedDelivery

                        holder.totalView.text =
                            estimated




                        ViewUtils.applyAccessibility(
                            view
                        )
                    }
                }
            }
            else -> {
                // Product rows: output is the product list, as in the product constructor.
                val enc = (output as ArrayList<Product>).get(position)
                holder as ProductSummaryViewHolder
                holder.titleView.text = enc.name
                // The currency and price are placed into the same title_filter template that the
                // order filters use.
                PriceFormatter.formatNew(
                    holder.subtitleView,
                    R.string.title_filter,
                    enc.currency,
                    enc.price
                )
                // With a null or empty image list, or a null first image, null is passed to
                // loadImage. Otherwise the first image's thumbnail is used.
                if (enc.productImages?.size == 0 || enc.productImages == null ||  enc.productImages?.get(0) == null) {
                    ViewAccessibility.loadImage(
                        input as BaseActivity,
                        null,
                        holder.imageView
                    )
                } else {
                    ViewAccessibility.loadImage(
                        input as BaseActivity,
                        enc.productImages?.get(0)?.thumbnail, holder.imageView
                    )
                }
                // A row tap sends this adapter, code 14 and the product.
                holder.rootLayout.setOnClickListener(
                    MultiClickListener(
                        this,
                        14,
                        enc
                    )
                )
            }
        }
    }

    /**
     * These codes are private, so a caller of the (BaseActivity, ArrayList, Int) constructor
     * passes the bare number: 2 for chat or 4 for order bundles.
     */
    companion object {
        private const val TYPE_FILTER_DATE = 0
        private const val TYPE_CATEGORIES = 1
        private const val TYPE_CHAT = 2
        private const val TYPE_ORDER_FILTERS = 3
        private const val TYPE_SUPER_ORDER = 4
        private const val TYPE_PRODUCTS_ITEM = 5
    }
}
