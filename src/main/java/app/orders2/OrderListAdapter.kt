/*
 * Binds one RecyclerView for two screens, chosen by which constructor runs. The orders list shows
 * bundle headers, orders and at-store footers. The product list shows customer requests, order
 * products, titles, dividers and a footer. getItemViewType asks each item for its type value, and
 * onCreateViewHolder and onBindViewHolder turn that value back into an enum through byValue and
 * branch on its ordinal, so the item class, the holder class and the companion constants must all
 * agree. Flags such as compact, expanded and mergeEnabled are read only at bind time, so a change
 * shows once the affected rows are rebound.
 */
package app.orders2

import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.actions.ActionClickListener
import app.base.BaseActivity
import app.click.MultiActionClickListener
import app.click.MultiClickListener
import app.compat.PlatformCompat
import fonts.FontLoader
import format.FileNames
import items.ItemTyped
import items.ProductListItem
import prefs.PreferenceKeys
import text.PriceFormatter
import types.ColorTag
import types.ListItemType
import types.OrderItemType
import app.ui.support.ViewUtils
import util.ExtensionsKt

import eu.garlatra.domain.models.BundleFooter
import eu.garlatra.domain.models.BundleStandartHeader
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.OrderProduct
import eu.garlatra.picker.models.CustomerRequest
import eu.garlatra.picker.models.OrderProductHeader

import java.util.Locale

class OrderListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Serves as the Context for every string, color, dimension, font and image lookup during
	 * binding.
	 */
	val activity: BaseActivity
	/**
	 * Read by header totals in compact mode and by divider rows; only the orders constructor sets
	 * it to true.
	 */
	var expanded = false
	/** Set by the orders page when the bundle's orders may be rerouted into parallel baskets. */
	var showRerouting = false
	/** Set for the on-demand bundle preview, which only shows the bundle. */
	var isOnDemand = false
	/** The orders list's OrderListListener; in product mode the product rows' click handler. */
	var listener: Any? = null
	/**
	 * Gates the merge toggle on order rows and the alpha-number label on request and product rows.
	 */
	var mergeEnabled = false
	/**
	 * Delegates to mergeEnabled through a property reference, so reading or writing either name
	 * uses the same value.
	 */
	var isMergedOrder by this::mergeEnabled
	/** Set while two or fewer products are left unpicked: the product rows keep their barcode overlay shown. */
	var alwaysShowOverlay = false
	/** The bundle id (a Long) for the orders list; in product mode the OrderProductListener for request rows. */
	var userId: Any? = null
	/**
	 * Switches order rows to a name-plus-id title and a different click listener, ties header
	 * totals to expanded, and in product mode hides row actions in favor of the merged-product
	 * marker.
	 */
	var compact = false
	/**
	 * Fixed by the constructor used; MODE_ORDERS expects ItemTyped items, and any other value
	 * expects ProductListItem items.
	 */
	val mode: Int
	/**
	 * The list passed in is kept as the same object, so changes the caller makes to it appear once
	 * the adapter is notified.
	 */
	val items: ArrayList<*>
	var scope: Any? = null

	/**
	 * userId must be a Long or null here, because order rows cast it back to Long?.
	 */
	constructor(activity: BaseActivity, userId: Long?, mItems: ArrayList<*>, compact: Boolean, scope: Any?, listener: OrderListListener) : super() {
		mode = MODE_ORDERS
		this.items = mItems
		this.activity = activity
		this.userId = userId
		this.compact = compact
		this.scope = scope
		this.listener = listener
		expanded = true
	}

	/**
	 * Only the activity and items are set, so listener, userId, compact and the flags keep their
	 * defaults until assigned.
	 */
	constructor(activity: BaseActivity, mOrderProductItems: ArrayList<Any>) : super() {
		mode = MODE_ORDER_PRODUCTS
		this.activity = activity
		this.items = mOrderProductItems
	}

	override fun getItemCount(): Int {
		return items.size
	}

	/**
	 * The returned value must be a key of OrderItemType.byValue or ListItemType.byValue, or the !!
	 * lookups in onCreateViewHolder and onBindViewHolder throw.
	 */
	override fun getItemViewType(position: Int): Int {
		return when (mode) {
			MODE_ORDERS -> (items.get(position) as ItemTyped).getItemType()
			else -> (items.get(position) as ProductListItem).getItemType()
		}
	}

	/**
	 * Most conditional views are set on both paths of their condition, because recycled holders
	 * would otherwise keep the previous row's visibility, text or strike-through.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val context = activity
		val itemList = items

		when (mode) {
			MODE_ORDERS -> {
				val itemViewType = holder.getItemViewType()
				// The !! throws if the value has no enum entry, and the entry's ordinal is matched
				// against the companion constants.
				val type = OrderItemType.byValue.get(itemViewType)!!

				when (type.ordinal) {
					ORDER_ITEM -> {
						val orderHolder = holder as TokenUpdateCallback
						val order = itemList.get(position) as Order
						// Example: productCount 3 and overallProductCount 5 give "3", the first
						// string, then "(5", the second string and ")".
						var orderCount = order.productCount.toString() + " " + context.getString(2131952506) + " (" + order.overallProductCount + " " + context.getString(2131952421) + ")"

						// For orderProcessType 2, only the overall count and the second string
						// remain, e.g. "5" followed by that string.
						if (order.orderProcessType == 2) orderCount = order.overallProductCount.toString() + " " + context.getString(2131952421)

						val externalOrderId = order.externalOrderID
						// The external id view is shown only when the id is present; otherwise it
						// is collapsed with GONE.
						if (externalOrderId != null) {
							orderHolder.externalOrderIdView.visibility = View.VISIBLE
							orderHolder.externalOrderIdView.setText(String.format(Locale.US, context.getString(2131952378), order.externalOrderID.toString()))
						} else {
							orderHolder.externalOrderIdView.visibility = View.GONE
						}

						orderHolder.productCountView.setText(orderCount)
						orderHolder.estimatedDeliveryView.setText(order.estimatedDelivery)
						val path: String? = io.sentry.config.a_2.Y(order.orderID)
						val orderName: String
						var orderDate = ""

						// Example: a compact order named "Bundle A" with id 42 gets the title
						// "Bundle A #42" and the second part "Bundle A". Non-compact rows pass an
						// empty second part.
						if (compact) {
							orderDate = order.orderName.toString()
							orderName = "$orderDate #${order.orderID}"
						} else {
							orderName = PreferenceKeys.withPrefix(order.orderID, "#")
						}

						val fontFamily = FontLoader.load(2131296257, context)
						val fontFamily2 = FontLoader.load(2131296256, context)
						val foregroundColorSpan = ForegroundColorSpan(context.getColor(2131099688))
						val textSize = context.getResources().getDimensionPixelSize(2131166090)
						val dimensionPixelSize = context.getResources().getDimensionPixelSize(2131166093)
						val orderNameView = orderHolder.orderNameView
						android.support.v4.media.session.b_2.M(orderNameView, orderName, orderDate, fontFamily, fontFamily2, foregroundColorSpan, textSize, dimensionPixelSize)
						// A null or empty path hides the alpha-number view. Otherwise the view
						// shows the path, with a background built from the same string.
						val isEmpty = TextUtils.isEmpty(path)
						val pathView = orderHolder.alphaNumberView
						if (isEmpty) {
							pathView.visibility = View.GONE
						} else {
							pathView.setText(path)
							pathView.setBackground(android.support.v4.media.session.b_2.j(context, path))
							pathView.visibility = View.VISIBLE
						}

						val atStoreView = orderHolder.atStoreView
						val container = orderHolder.container

						// The labeled runs pick the click target. The inner block exits to l2,
						// into the compact or non-compact choice, when a_2.X is false for userId,
						// the row sits at position 1, or orderProcessType is 2. Otherwise it
						// installs ClickListenerImpl with 0 and exits to l1, skipping that choice.
						run l1@{
							run l2@{
								// userId is cast to Long?, so in this mode it must hold a Long or
								// null, or the cast throws ClassCastException.
								if (!io.sentry.config.a_2.X(this.userId as Long?) || position == 1) return@l2
								if (order.orderProcessType == 2) return@l2

								atStoreView.setBackgroundResource(2131231333)
								container.setOnClickListener(ClickListenerImpl(this, 0))

								return@l1
							}

							// Compact rows get a MultiClickListener carrying 9 and the order, plus
							// a different background; non-compact rows get ClickListener(0).
							if (compact) {
								atStoreView.setBackgroundResource(2131231347)
								container.setOnClickListener(MultiClickListener(this, 9, order))
							} else {
								atStoreView.setBackgroundResource(2131231333)
								val clickListenerImpl = ClickListener(0)
								container.setOnClickListener(
									clickListenerImpl
								)
							}
						}

						// This runs for every order row, whichever listener was installed above.
						ViewUtils.applyClickEffect(container)
						// The merge toggle listener is attached on every bind, even when mergeView
						// ends up hidden below; its icon follows checkedForMerge.
						val mergeClickListener = MultiActionClickListener(order, this, orderHolder, 4)
						val mergeView = orderHolder.mergeView
						mergeView.setOnClickListener(mergeClickListener)

						if (order.checkedForMerge) {
							mergeView.setImageResource(2131231045)
						} else {
							mergeView.setImageResource(2131231049)
						}


						// Process types 2 and 3 show the pre-order marker and never the merge
						// toggle. Type 1, null and any other value hide the marker and show the
						// toggle only when mergeEnabled is true and a_2.X returns false for
						// userId.
						val processType = order.orderProcessType
						val preOrderIdView = orderHolder.preOrderView
						if (processType != null && processType.toInt() == 1) {
							preOrderIdView.visibility = View.GONE
							if (mergeEnabled && !io.sentry.config.a_2.X(userId as Long?)) {
								mergeView.visibility = View.VISIBLE
							} else {
								mergeView.visibility = View.GONE
							}
						} else if (processType != null && processType.toInt() == 2) {
							preOrderIdView.visibility = View.VISIBLE
							mergeView.visibility = View.GONE
						} else if (processType != null && processType.toInt() == 3) {
							preOrderIdView.visibility = View.VISIBLE
							mergeView.visibility = View.GONE
						} else {
							preOrderIdView.visibility = View.GONE
							if (mergeEnabled && !io.sentry.config.a_2.X(userId as Long?)) {
								mergeView.visibility = View.VISIBLE
							} else {
								mergeView.visibility = View.GONE
							}
						}

						// The preference is three-way: null hides the icon, and true and false
						// each pick their own background. The substitution preference below
						// follows the same rule.
						val deliveryPrefObj = order.deliveryPreference
						val deliveryPreferenceView = orderHolder.deliveryPreferenceView
						if (deliveryPrefObj != null) {
							deliveryPreferenceView.visibility = View.VISIBLE
							if (order.deliveryPreference == true) {
								deliveryPreferenceView.setBackgroundResource(2131231012)
							} else {
								deliveryPreferenceView.setBackgroundResource(2131231107)
							}
						} else deliveryPreferenceView.visibility = View.GONE

						val subPrefObj = order.substitutionPreference
						val subPreferenceView = orderHolder.substitutionPreferenceView
						if (subPrefObj != null) {
							subPreferenceView.visibility = View.VISIBLE
							if (order.substitutionPreference == true) subPreferenceView.setBackgroundResource(2131231027)
							else subPreferenceView.setBackgroundResource(2131231108)
						} else {
							subPreferenceView.visibility = View.GONE
						}

						return
					}

					AT_STORE_FOOTER -> {
						// The footer shows its BundleFooter's estimated delivery and routes taps
						// through ClickListenerImpl with 1.
						val footerHolder = holder as AtStoreContinuation
						val footer = itemList.get(position) as BundleFooter
						val atStoreFooter = footerHolder.estimatedDeliveryView
						atStoreFooter.setText(footer.estimatedDelivery)

						val footerClickListener = ClickListenerImpl(this, 1)
						val footerContainer = footerHolder.footerContainer
						footerContainer.setOnClickListener(footerClickListener)

						return
					}

					// The subheader holder keeps its inflated layout as is; there is nothing per
					// row to bind.
					ORDER_SUBHEADER -> return
					ORDER_HEADER -> {
						val headerHolder = holder as ChangeNotifyContinuation
						val standartHeader = itemList.get(position) as BundleStandartHeader
						val total = headerHolder.totalView

						// Example: compact with expanded false hides the total, while non-compact
						// always shows it whatever expanded holds.
						if (compact) {
							if (expanded) total.visibility = View.VISIBLE
							else total.visibility = View.GONE
						} else {
							total.visibility = View.VISIBLE
						}

						PlatformCompat.loadImage(context, standartHeader.storeImg, headerHolder.storeImageView)
						val storeNameView = headerHolder.storeNameView
						storeNameView.setText(standartHeader.storeName)
						val storeAddress = headerHolder.storeAddressView
						storeAddress.setText(standartHeader.storeAddress)
						val containerView = headerHolder.earningsView
						// Earnings and the plus-payment text are joined into one string by
						// FileNames.combine.
						val earningsText = FileNames.combine(standartHeader.earnings, standartHeader.plusPaymentText)
						containerView.setText(earningsText)
						headerHolder.beAtStoreView.setText(String.format(Locale.US, context.getString(2131952295), standartHeader.beAtStore))
						// The address tap uses ClickListenerImpl with 2, next to 0 on order rows
						// and 1 on the footer.
						storeAddress.setOnClickListener(ClickListenerImpl(this, 2))

						return
					}
				}
			}

			else -> {
				val itemViewType = holder.getItemViewType()
				// This is the same lookup as in orders mode, but against ListItemType, whose
				// ordinals reuse the companion values 0 to 4.
				val type = ListItemType.byValue.get(itemViewType)!!

				when (type.ordinal) {
					// The footer holder needs no per-row data.
					CHAT_FOOTER -> return
					DIVIDER_VIEW -> {
						val dividerHolder = holder as DividerViewHolder
						// Since the product constructor leaves expanded false, dividers stay
						// hidden until it is set and the rows rebind.
						if (expanded) dividerHolder.dividerView.visibility = View.VISIBLE
						else dividerHolder.dividerView.visibility = View.GONE

						return
					}

					CHAT_HEADER -> {
						val requestHolder = holder as PriceViewHolder
						val request = itemList.get(position) as CustomerRequest
						PriceFormatter.setFormattedText(2131952347, requestHolder.labelView, request.title)

						// Null or empty details clear the value text, so a recycled holder does
						// not keep another request's details.
						if (request.details != null && request.details!!.length != 0) {
							requestHolder.valueView.setText(request.details)
						} else {
							requestHolder.valueView.setText("")
						}

						// MultiClickListener gets 13 and the request here, against 9 and the order
						// on compact order rows.
						val clickListener = MultiClickListener(this, 13, request)
						val itemView = requestHolder.itemView
						itemView.setOnClickListener(clickListener)
						ViewUtils.applyClickEffect(itemView)

						// With merging on, the alpha number stored under the "order_alpha_number_"
						// key for request.orderId is read from b_2.b, defaulting to "". The !!
						// throws if the request has no orderId, and an empty result hides the
						// label.
						if (mergeEnabled) {
							val num = PreferenceKeys.withPrefix(request.orderId!!, "order_alpha_number_")
							val alpha = android.support.v4.media.session.b_2.b.getString(num, "").toString()
							val textView = requestHolder.extraView

							if (!TextUtils.isEmpty(alpha)) {
								textView.visibility = View.VISIBLE
								textView.text = alpha
								textView.background = android.support.v4.media.session.b_2.j(context, alpha)
							} else {
								textView.visibility = View.GONE
							}
						} else requestHolder.extraView.visibility = View.GONE

						return
					}

					ORDER_ITEM -> {
						val productHolder = holder as OrderProductViewHolder
						val product = itemList.get(position) as OrderProduct
						// Example: quantity 2 gives "2x ", which is set with the name and then
						// passed, with the resulting name text, to b_2.L.
						val quantityText = product.quantity.toString() + "x "
						PriceFormatter.setFormattedPair(productHolder.nameView, 2131952558, quantityText, product.name)

						// The literal string "null" counts as no instructions. Hidden instructions
						// use INVISIBLE, so the container keeps its space in the layout.
						if (!TextUtils.isEmpty(product.instructions) && "null" != product.instructions) {
							productHolder.instructionsContainer.visibility = View.VISIBLE
							productHolder.instructionsView.text = product.instructions
						} else {
							productHolder.instructionsContainer.visibility = View.INVISIBLE
						}

						android.support.v4.media.session.b_2.L(
							productHolder.nameView,
							productHolder.nameView.text.toString(),
							quantityText,
							FontLoader.load(2131296257, context),
							FontLoader.load(2131296256, context),
							ForegroundColorSpan(context.getColor(2131099688))
						)

						// The old price is struck through on every bind and never cleared, unlike
						// price and name, which are reset further down for most statuses.
						productHolder.oldPriceView.setPaintFlags(productHolder.oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)

						// A special price is used only if it is non-null, non-zero and below
						// price. For example, price 10.0 with specialPrice 8.0 shows 10.0 as the
						// old price and 8.0 as the current one, while specialPrice 12.0 takes the
						// else branch and shows only 10.0. price!! throws if price is null when
						// this comparison runs.
						if (product.specialPrice != null && product.specialPrice != 0.0 && product.specialPrice!! < product.price!!) {
							productHolder.oldPriceView.setText(product.currency + " " + ExtensionsKt.formatPrice(product.price) + " ")
							productHolder.priceView.setText(product.currency + " " + ExtensionsKt.formatPrice(product.specialPrice) + " ")
						} else {
							productHolder.oldPriceView.setText(context.getString(2131951712))
							productHolder.priceView.setText(product.currency + " " + ExtensionsKt.formatPrice(product.price) + " ")
						}

						PlatformCompat.loadImage(context, product.getImageUrl(), productHolder.imageView)

						// OrderActionListener gets 0, 1 and 2 to tell the primary, secondary and
						// action buttons apart.
						val primaryClickListener = OrderActionListener(this, product, 0)
						productHolder.primaryButton.setOnClickListener(primaryClickListener)

						val secondaryClickListener = OrderActionListener(this, product, 1)
						productHolder.secondaryButton.setOnClickListener(secondaryClickListener)

						val actionButtonListener = OrderActionListener(this, product, 2)
						productHolder.actionButton.setOnClickListener(actionButtonListener)

						productHolder.itemView.setOnLongClickListener(ProductImageLongClickListener(product, this))
						// The row tap keeps the position from bind time, so after inserts or
						// removals the row must be rebound for it to match again.
						val actionListener = ActionClickListener(position, 4, this, product)
						productHolder.itemView.setOnClickListener(
							actionListener
						)

						val views = arrayOf<View>(productHolder.primaryButton, productHolder.secondaryButton)
						// The primary and secondary buttons get the click effect together with the
						// row view.
						ViewUtils.applyClickEffect(productHolder.itemView, *views)
						val orderProductStatus = product.orderProductStatus
						val statusView = productHolder.statusView
						val mergedProductView = productHolder.mergedProductView
						val addToCartLink = productHolder.flaggedView
						val atStoreWarningLabel = productHolder.alphaNumberView
						// Every path in these runs ends with return@pl. The merge step after the
						// block can still hide the alpha-number label.
						run pl@{
							// Statuses 3 and 6 strike through price, name and old price, hide the
							// flag, action and label views, and show statusView.
							if (orderProductStatus != null && orderProductStatus.toInt() == 3 || orderProductStatus != null && orderProductStatus.toInt() == 6) {
								addToCartLink.visibility = View.GONE
								productHolder.actionButton.visibility = View.GONE
								productHolder.priceView.setPaintFlags(productHolder.priceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
								productHolder.nameView.setPaintFlags(productHolder.nameView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
								productHolder.oldPriceView.setPaintFlags(productHolder.oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
								statusView.visibility = View.VISIBLE
								atStoreWarningLabel.visibility = View.GONE
								mergedProductView.visibility = View.GONE
								return@pl
							}

							run ph2@{
								// Status 2 gets the same strike-through as 3 and 6 but hides
								// statusView.
								if (orderProductStatus == null || orderProductStatus.toInt() != 2) return@ph2
								addToCartLink.visibility = View.GONE
								productHolder.actionButton.visibility = View.GONE
								productHolder.priceView.setPaintFlags(productHolder.priceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
								productHolder.nameView.setPaintFlags(productHolder.nameView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
								productHolder.oldPriceView.setPaintFlags(productHolder.oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
								statusView.visibility = View.GONE
								atStoreWarningLabel.visibility = View.GONE
								mergedProductView.visibility = View.GONE
								return@pl
							}

							// Any other status sets the paint flags of price and name to 0, which
							// clears every flag, including strike-through left by a recycled row.
							statusView.visibility = View.VISIBLE
							mergedProductView.visibility = View.GONE
							productHolder.priceView.setPaintFlags(0)
							productHolder.nameView.setPaintFlags(0)

							run le2@{
								// Picked products hide the flag link, action button and alpha
								// label; compact rows show the merged marker instead.
								if (product.isPicked == true) {
									atStoreWarningLabel.visibility = View.GONE
									if (compact) {
										addToCartLink.visibility = View.GONE
										productHolder.actionButton.visibility = View.GONE
										mergedProductView.visibility = View.VISIBLE
										return@pl
									} else {
										addToCartLink.visibility = View.GONE
										productHolder.actionButton.visibility = View.GONE
										mergedProductView.visibility = View.GONE
										return@pl
									}
								} else {
									// Flagged but unpicked products show the flagged view instead
									// of the action button; mergedProductView stays hidden from
									// the step above.
									if (product.isFlagged == true) {
										addToCartLink.visibility = View.VISIBLE
										productHolder.actionButton.visibility = View.GONE
										atStoreWarningLabel.visibility = View.GONE
										return@pl
									} else {
										addToCartLink.visibility = View.GONE
										run le4@{
											// For unflagged, unpicked products, compact rows show
											// only the merged marker, and non-compact rows show
											// the action button and the alpha label. This is the
											// only path that makes the label visible.
											if (compact) {
												productHolder.actionButton.visibility = View.GONE
												atStoreWarningLabel.visibility = View.GONE
												mergedProductView.visibility = View.VISIBLE
												return@pl
											} else {
												productHolder.actionButton.visibility = View.VISIBLE
												atStoreWarningLabel.visibility = View.VISIBLE
												return@pl
											}
										}
									}
								}
							}
						}

						// This step never makes the label visible. Text appears only if the status
						// logic left it shown, e.g. a non-compact, unpicked, unflagged product
						// whose status is not 2, 3 or 6.
						if (!mergeEnabled) atStoreWarningLabel.visibility = View.GONE
						else {
							val prefKey = PreferenceKeys.withPrefix(product.orderID, "order_alpha_number_")
							val sharedPreferences = android.support.v4.media.session.b_2.b
							val alpha = sharedPreferences.getString(prefKey, "").toString()
							if (!TextUtils.isEmpty(alpha)) {
								atStoreWarningLabel.text = alpha
								// first throws NoSuchElementException when no ColorTag label
								// equals the stored alpha number. Color.parseColor throws
								// IllegalArgumentException on a color string it cannot read.
								val colorTag = ColorTag.tags.first { it.label == alpha }
								atStoreWarningLabel.setBackgroundColor(Color.parseColor(colorTag.color))
							} else {
								atStoreWarningLabel.visibility = View.GONE
							}
						}

						return
					}

					ORDER_TITLE -> {
						val titleHolder = holder as TitleViewHolder
						// A null or empty title hides the title view.
						val title = (itemList.get(position) as OrderProductHeader).title
						val isEmpty = TextUtils.isEmpty(title)
						val titleView = titleHolder.titleView
						if (isEmpty) {
							titleView.visibility = View.GONE
						} else {
							titleView.visibility = View.VISIBLE
							titleView.text = title
						}

						return
					}
				}
			}
		}
	}

	/**
	 * Uses the same byValue and ordinal mapping as onBindViewHolder, so each holder created here
	 * must match the cast in its bind branch. For example, ORDER_ITEM in product mode creates the
	 * OrderProductViewHolder that branch casts back.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		when (mode) {
			MODE_ORDERS -> {
				val type = OrderItemType.byValue.get(viewType)!!

				// Ordinals not listed reach else and throw NoWhenBranchMatchedException; the same
				// applies to the product-mode when below.
				when (type.ordinal) {
					ORDER_ITEM -> return TokenUpdateCallback(com.google.android.gms.internal.measurement.N_2.i(parent, 2131558579, parent, false, "inflate(...)"))
					AT_STORE_FOOTER -> return AtStoreContinuation(com.google.android.gms.internal.measurement.N_2.i(parent, 2131558503, parent, false, "inflate(...)"))
					ORDER_SUBHEADER -> return ChatFragment(com.google.android.gms.internal.measurement.N_2.i(parent, 2131558536, parent, false, "inflate(...)"))
					ORDER_HEADER -> return ChangeNotifyContinuation(com.google.android.gms.internal.measurement.N_2.i(parent, 2131558533, parent, false, "inflate(...)"))
					else -> throw NoWhenBranchMatchedException()
				}
			}

			else -> {
				val type = ListItemType.byValue.get(viewType)!!

				when (type.ordinal) {
					ORDER_ITEM -> return OrderProductViewHolder(com.google.android.gms.internal.measurement.N_2.i(parent, 2131558602, parent, false, "inflate(...)"))
					ORDER_TITLE -> return TitleViewHolder(com.google.android.gms.internal.measurement.N_2.i(parent, 2131558535, parent, false, "inflate(...)"))
					CHAT_HEADER -> return PriceViewHolder(com.google.android.gms.internal.measurement.N_2.i(parent, 2131558587, parent, false, "inflate(...)"))
					CHAT_FOOTER -> return InfoViewHolder(com.google.android.gms.internal.measurement.N_2.i(parent, 2131558505, parent, false, "inflate(...)"))
					DIVIDER_VIEW -> return DividerViewHolder(com.google.android.gms.internal.measurement.N_2.i(parent, 2131558604, parent, false, "inflate(...)"))
					else -> throw NoWhenBranchMatchedException()
				}
			}
		}
	}

	/**
	 * ORDER_ITEM 0 serves both enums. The next three constants apply to OrderItemType and the last
	 * four to ListItemType, so an equal value such as 1 means a different entry in each mode.
	 */
	companion object {
		private const val MODE_ORDERS = 0
		private const val MODE_ORDER_PRODUCTS = 1

		// Ordinals of the item type enums
		private const val ORDER_ITEM = 0
		private const val AT_STORE_FOOTER = 1
		private const val ORDER_SUBHEADER = 2
		private const val ORDER_HEADER = 3
		private const val ORDER_TITLE = 1
		private const val CHAT_HEADER = 2
		private const val CHAT_FOOTER = 3
		private const val DIVIDER_VIEW = 4
	}
}
