/*
 * Turns app actions into analytics events. Each public track or log method fills a fresh
 * JSONObject with string keys, usually adds the order fields through addOrderDetails, and ends in
 * sendEvent. sendEvent hands the object and an event name to the client returned by Q4.a_2.a(). A
 * JSONException while filling is printed and swallowed, so the event is still sent with the keys
 * written before the failure. identifyUser takes a separate path: it reads the stored user_data
 * JSON and passes the user traits through two checks on the client before logging an $identify
 * event.
 */
package app.permission

import android.support.v4.media.session.b_2
import android.text.TextUtils
import android.util.Log
import eu.garlatra.domain.models.AmplitudeOrderDetails
import eu.garlatra.domain.models.User
import java.util.HashSet
import org.json.JSONException
import org.json.JSONObject
import analytics.G0_2

/**
 * Being a Kotlin object, only one instance exists per process. instance, getInstance, session and
 * tracker all return it, so calls through any of those names reach the same analytics field.
 */
object AmplitudeEvents {
    /** The tracker itself (callers reach the events through instance). */
    val instance: AmplitudeEvents
        get() = this

    /** This object, under the name the screens reach it by. */
    @JvmName("getSharedInstance")
    fun getInstance(): AmplitudeEvents = this

    /** Makes sure the tracker is set up before an event is sent (the object sets itself up on first use). */
    fun ensureInitialized() {}
    /**
     * Created once when the object is first used and never replaced, so every caller of
     * getAnalytics gets this one ValueRanges.
     */
    val analytics = ValueRanges()

    /** The analytics session markers, under the name some screens use. */
    @JvmName("getAnalyticsMarkers")
    fun getAnalytics(): ValueRanges = analytics

    /**
     * Copies the order context onto an event's properties, and a null details object leaves
     * jsonObject untouched. org.json's put removes the key when it is given a null object, so a
     * null field leaves no key behind. Callers that also set NumberOfOrders write the same
     * mergedOrdersCount, so whichever put runs last stores an equal value.
     */
    fun addOrderDetails(jsonObject: JSONObject, amplitudeOrderDetails: AmplitudeOrderDetails?) {
        if (amplitudeOrderDetails != null) {
            try {
                jsonObject.put("Store", amplitudeOrderDetails.storeName)
                jsonObject.put("StoreID", amplitudeOrderDetails.storeID)
                jsonObject.put("City", amplitudeOrderDetails.cityName)
                // Assignmenttype carries the isManual value, not a type name.
                jsonObject.put("Assignmenttype", amplitudeOrderDetails.isManual)
                jsonObject.put("Ordersize", amplitudeOrderDetails.ordersize)
                jsonObject.put("NumberOfOrders", amplitudeOrderDetails.mergedOrdersCount)
                jsonObject.put("Subpreference", amplitudeOrderDetails.subPreferenceID)
                jsonObject.put("Bagpreference", amplitudeOrderDetails.bagPreferenceID)
            } catch (e: JSONException) {
                // Only JSONException is caught. A failing put skips the remaining keys here, but
                // the keys already written stay and the caller still goes on to send the event.
                e.printStackTrace()
            }
        }
    }

    /**
     * Identifies the user in Amplitude by setting their traits.
     */
    fun identifyUser() {
        // Collects the traits to send. It stays empty when no user is stored or
        // allowParallelBasket is null, because put with a null value adds no key.
        val eventProperties = JSONObject()
        try {
            // Reads the stored user_data string, with null as the fallback, and parses it into a
            // User. Only JSONException is caught below, so any other exception from the parse
            // reaches the caller.
            val user = p8.JsonParser()
                .fromJson(
                    User::class.java,
                    b_2.b.getString("user_data", null)
                ) as User?
            eventProperties.put("ParallelShopping", user?.allowParallelBasket)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The client is fetched before the empty check, so Q4.a_2.a() runs even when nothing ends
        // up being sent.
        val clientInstance = Q4.a_2.a()

        // Example: with no stored user, user is null, so ParallelShopping is never stored, the
        // length is 0 and the method returns here.
        if (eventProperties.length() == 0) {
            return
        }

        // Everything below runs only when clientInstance.a("setUserProperties") returns true;
        // otherwise the method ends silently.
        if (clientInstance.a("setUserProperties")) {
            // Sanitize the traits object before sending
            val sanitizedEventProperties = Q4.j_2.p(eventProperties)
            // The sanitizing step can drop every key, and an empty result ends the call with
            // nothing sent.
            if (sanitizedEventProperties.length() == 0) {
                return
            }

            // Build the identify payload from the sanitized properties
            val identifyObj = G0_2(7)
            // c and d get fresh containers before any B call, and c is read back afterwards as the
            // payload, so this order must hold.
            identifyObj.c = JSONObject()
            identifyObj.d = HashSet<String?>()

            val keys = sanitizedEventProperties.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // A JSONException for one key is logged under the tag Q4.j and the loop moves on,
                // so one bad trait does not drop the others.
                try {
                    identifyObj.B(key, sanitizedEventProperties.get(key))
                } catch (e: JSONException) {
                    Log.e("Q4.j", e.toString())
                }
            }
            // Reads the properties that B collected back out of c. If none made it in, nothing is
            // logged.
            val payload = identifyObj.c as JSONObject?
            if (payload!!.length() == 0) {
                return
            }
            // As with the check at the top, a false result ends the call quietly. When it passes,
            // the payload goes out under the literal event name $identify, stamped with the
            // current time in milliseconds; the backslash only stops Kotlin from reading $identify
            // as a string template.
            if (!clientInstance.a("identify()")) {
                return
            }

            // Log the $identify event carrying the user properties
            clientInstance.g(
                "\$identify",
                null,
                payload,
                System.currentTimeMillis()
            )
        }
    }

    /**
     * Barcode Doesn't Scan event with the product, the submit text and the order context. A null
     * orderProductId or submitClicked leaves that key out.
     */
    fun trackBarcodeDoesNotScan(
        amplitudeOrderDetails: AmplitudeOrderDetails?,
        orderProductId: Long?,
        submitClicked: String?
    ) {
        val eventProperties = JSONObject()
        try {
            eventProperties.put("OrderProductID", orderProductId)
            eventProperties.put("Submit", submitClicked)
            eventProperties.put(
                "NumberOfOrders",
                amplitudeOrderDetails?.mergedOrdersCount
            )
            addOrderDetails(eventProperties, amplitudeOrderDetails)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendEvent(eventProperties, "Barcode Doesn't Scan")
    }

    /**
     * Another name for trackCheckout with the same arguments. The four-argument trackEvent further
     * down is a separate overload, picked by its parameter types.
     */
    fun trackEvent(action: String?, clickedFrom: String?, amplitudeOrderDetails: AmplitudeOrderDetails?) =
        trackCheckout(action, clickedFrom, amplitudeOrderDetails)

    /**
     * Checkout event carrying Action and ClickedFrom as given, plus NumberOfOrders and the order
     * fields.
     */
    fun trackCheckout(
        action: String?,
        clickedFrom: String?,
        amplitudeOrderDetails: AmplitudeOrderDetails?
    ) {
        val eventProperties = JSONObject()
        try {
            eventProperties.put("Action", action)
            eventProperties.put("ClickedFrom", clickedFrom)
            // With null details, mergedOrdersCount is null here and the key is removed, so
            // NumberOfOrders appears only when details are given; the other order methods behave
            // the same way.
            eventProperties.put(
                "NumberOfOrders",
                amplitudeOrderDetails?.mergedOrdersCount
            )
            addOrderDetails(eventProperties, amplitudeOrderDetails)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendEvent(eventProperties, "Checkout")
    }

    /**
     * Sends a single Action key. A null action still sends Performance Dashboard, just with empty
     * properties.
     */
    fun trackPerformanceDashboard(action: String?) {
        val eventProperties = JSONObject()
        try {
            eventProperties.put("Action", action)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendEvent(eventProperties, "Performance Dashboard")
    }

    /**
     * Sent under the event name Fire Card Section with Action and Result.
     */
    fun trackDrariLixSection(action: String?, result: String?) {
        val eventProperties = JSONObject()
        try {
            eventProperties.put("Action", action)
            eventProperties.put("Result", result)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendEvent(eventProperties, "Fire Card Section")
    }

    /**
     * Incoming Order event. BundleID is the bundleId passed in and is left out when null.
     */
    fun trackIncomingOrder(
        bundleId: Long?,
        action: String?
    ) {
        val eventProperties = JSONObject()
        try {
            eventProperties.put("Action", action)
            eventProperties.put("BundleID", bundleId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendEvent(eventProperties, "Incoming Order")
    }

    /**
     * Invoice event keyed Clicked and Result.
     */
    fun trackInvoice(clicked: String?, result: String?) {
        val eventProperties = JSONObject()
        try {
            eventProperties.put("Clicked", clicked)
            eventProperties.put("Result", result)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendEvent(eventProperties, "Invoice")
    }

    /**
     * Forwards unchanged to trackMakeCall. Kotlin tells this trackOrderActions apart from the one
     * taking a PickingEndContinuation by its parameter types.
     */
    fun trackOrderActions(clickedFrom: AtStoreContinuation, orderId: Long?, amplitudeOrderDetails: AmplitudeOrderDetails?) =
        trackMakeCall(clickedFrom, orderId, amplitudeOrderDetails)

    /**
     * Same forwarding to trackMakeCall as the trackOrderActions overload above.
     */
    fun logClickEvent(clickedFrom: AtStoreContinuation, orderId: Long?, amplitudeOrderDetails: AmplitudeOrderDetails?) =
        trackMakeCall(clickedFrom, orderId, amplitudeOrderDetails)

    /**
     * Make Call event. Action is always Success, and ClickedFrom is the value of the
     * AtStoreContinuation, which may not be null.
     */
    fun trackMakeCall(
        clickedFrom: AtStoreContinuation,
        orderId: Long?,
        amplitudeOrderDetails: AmplitudeOrderDetails?
    ) {
        val eventProperties = JSONObject()
        try {
            eventProperties.put("Action", "Success")
            eventProperties.put("OrderID", orderId)
            eventProperties.put("ClickedFrom", clickedFrom.value)
            eventProperties.put(
                "NumberOfOrders",
                amplitudeOrderDetails?.mergedOrdersCount
            )
            addOrderDetails(eventProperties, amplitudeOrderDetails)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendEvent(eventProperties, "Make Call")
    }

    fun trackOnRouteToCustomer(action: String?) {
        val eventProperties = JSONObject()
        try {
            eventProperties.put("Action", action)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendEvent(eventProperties, "On Route to Customer")
    }

    /**
     * Order Actions event. Action is orderAction.value, ClickedFrom is always the literal Order,
     * and Error appears only when a message is given.
     */
    fun trackOrderActions(
        orderAction: PickingEndContinuation,
        error: String?,
        amplitudeOrderDetails: AmplitudeOrderDetails?
    ) {
        val clickedFrom = AtStoreContinuation.CUSTOMER_INFO
        val eventProperties = JSONObject()
        try {
            eventProperties.put("Action", orderAction.value)
            eventProperties.put("ClickedFrom", "Order")
            eventProperties.put(
                "NumberOfOrders",
                amplitudeOrderDetails?.mergedOrdersCount
            )
            if (error != null) {
                eventProperties.put("Error", error)
            }
            addOrderDetails(eventProperties, amplitudeOrderDetails)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendEvent(eventProperties, "Order Actions")
    }

    /**
     * OrderProduct event for a product view. Unlike the other order methods, it puts
     * NumberOfOrders after addOrderDetails; both write mergedOrdersCount, so the result is the
     * same.
     */
    fun trackOrderProductView(
        orderProductId: Long?,
        isBarcodeShown: Boolean?,
        amplitudeOrderDetails: AmplitudeOrderDetails?
    ) {
        val eventProperties = JSONObject()
        try {
            eventProperties.put("OrderProductID", orderProductId)
            eventProperties.put("ShowBarcode", isBarcodeShown)
            addOrderDetails(eventProperties, amplitudeOrderDetails)
            eventProperties.put(
                "NumberOfOrders",
                amplitudeOrderDetails?.mergedOrdersCount
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendEvent(eventProperties, "OrderProduct")
    }

    /**
     * OrderProduct Actions event with the action and origin taken from their value fields, plus
     * the order context.
     */
    fun trackOrderProductActions(
        action: RequestBundleContinuation,
        clickedFrom: AtStoreContinuation,
        orderProductId: Long?,
        amplitudeOrderDetails: AmplitudeOrderDetails?
    ) {
        val eventProperties = JSONObject()
        try {
            eventProperties.put("Action", action.value)
            eventProperties.put("OrderProductID", orderProductId)
            eventProperties.put("ClickedFrom", clickedFrom.value)
            eventProperties.put(
                "NumberOfOrders",
                amplitudeOrderDetails?.mergedOrdersCount
            )
            addOrderDetails(eventProperties, amplitudeOrderDetails)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendEvent(eventProperties, "OrderProduct Actions")
    }

    /** An order product action, for screens that know the order's id but not its details. */
    fun trackEvent(action: AnalyticsEvent, clickedFrom: AnalyticsEvent, orderProductId: Long?, orderId: Long?) {
        // Unlike the other OrderProduct Actions senders, this one carries OrderID and no order
        // fields. Three methods share that event name, each with a different set of keys.
        val eventProperties = JSONObject()
        try {
            eventProperties.put("Action", action.value)
            eventProperties.put("OrderProductID", orderProductId)
            eventProperties.put("ClickedFrom", clickedFrom.value)
            eventProperties.put("OrderID", orderId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendEvent(eventProperties, "OrderProduct Actions")
    }

    /**
     * Also sent as OrderProduct Actions. Success and ReviewMode are non-null Booleans and so are
     * always present, while Action and OrderProductID drop out when null.
     */
    fun logProductAction(
        success: Boolean,
        clickedFrom: AtStoreContinuation,
        orderProductId: Long?,
        action: String?,
        isReviewMode: Boolean
    ) {
        val eventProperties = JSONObject()
        try {
            eventProperties.put("Action", action)
            eventProperties.put("Success", success)
            eventProperties.put("OrderProductID", orderProductId)
            eventProperties.put("ClickedFrom", clickedFrom.value)
            eventProperties.put("ReviewMode", isReviewMode)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendEvent(eventProperties, "OrderProduct Actions")
    }

    /**
     * Quantity Page event with the product, the action text and the order context.
     */
    fun trackQuantityPage(
        amplitudeOrderDetails: AmplitudeOrderDetails?,
        orderProductId: Long?,
        action: String?
    ) {
        val eventProperties = JSONObject()
        try {
            eventProperties.put("OrderProductID", orderProductId)
            eventProperties.put("Action", action)
            eventProperties.put(
                "NumberOfOrders",
                amplitudeOrderDetails?.mergedOrdersCount
            )
            addOrderDetails(eventProperties, amplitudeOrderDetails)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendEvent(eventProperties, "Quantity Page")
    }

    /**
     * Barcode Scan event. Successfully Scanned always carries isBarcodeValid, and the scanned
     * barcode string is sent as is under Barcode.
     */
    fun trackBarcodeScan(
        isBarcodeValid: Boolean,
        clickedFrom: AtStoreContinuation,
        orderProductId: Long?,
        barcode: String?,
        amplitudeOrderDetails: AmplitudeOrderDetails?
    ) {
        val eventProperties = JSONObject()
        try {
            if (orderProductId != null) {
                eventProperties.put("OrderProductID", orderProductId)
            }
            eventProperties.put("ClickedFrom", clickedFrom.value)
            eventProperties.put("Successfully Scanned", isBarcodeValid)
            eventProperties.put(
                "NumberOfOrders",
                amplitudeOrderDetails?.mergedOrdersCount
            )
            eventProperties.put("Barcode", barcode)
            addOrderDetails(eventProperties, amplitudeOrderDetails)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendEvent(eventProperties, "Barcode Scan")
    }

    /**
     * Shares the OrderProduct event name with trackOrderProductView but adds Action Back.
     */
    fun trackOrderProductBack(
        orderProductId: Long?,
        isBarcodeShown: Boolean?,
        amplitudeOrderDetails: AmplitudeOrderDetails?
    ) {
        val eventProperties = JSONObject()
        try {
            eventProperties.put("Action", "Back")
            eventProperties.put("OrderProductID", orderProductId)
            eventProperties.put("ShowBarcode", isBarcodeShown)
            eventProperties.put(
                "NumberOfOrders",
                amplitudeOrderDetails?.mergedOrdersCount
            )
            addOrderDetails(eventProperties, amplitudeOrderDetails)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendEvent(eventProperties, "OrderProduct")
    }

    /**
     * Product Actions event recording a product change from oldProductId to newProductId, together
     * with the order context.
     */
    fun trackProductActions(
        productAction: StartPickingContinuation,
        clickedFrom: AtStoreContinuation,
        oldProductId: Long?,
        newProductId: Long?,
        amplitudeOrderDetails: AmplitudeOrderDetails?
    ) {
        val eventProperties = JSONObject()
        try {
            eventProperties.put("Action", productAction.value)
            eventProperties.put("ClickedFrom", clickedFrom.value)
            eventProperties.put(
                "NumberOfOrders",
                amplitudeOrderDetails?.mergedOrdersCount
            )
            // -1 counts as no old product. Example: oldProductId = -1L leaves OldProductID out,
            // while 42L stores OldProductID = 42.
            if (oldProductId != null && oldProductId != -1L) {
                eventProperties.put("OldProductID", oldProductId)
            }
            if (newProductId != null) {
                eventProperties.put("NewProductID", newProductId)
            }
            addOrderDetails(eventProperties, amplitudeOrderDetails)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendEvent(eventProperties, "Product Actions")
    }

    /**
     * Profile event. clicked is stored as the ProfileAction object itself, not through a value
     * field as the other enum-like arguments are.
     */
    fun trackProfile(clicked: ProfileAction, result: String?) {
        val eventProperties = JSONObject()
        try {
            eventProperties.put("Clicked", clicked)
            eventProperties.put("Result", result)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendEvent(eventProperties, "Profile")
    }

    /**
     * Shopper Feedback event with the outcome under Action and optional rating and issue fields.
     */
    fun trackShopperFeedback(
        rating: Int?,
        successOrFailure: String?,
        issue: String?,
        issueText: String?
    ) {
        val eventProperties = JSONObject()
        try {
            eventProperties.put("Action", successOrFailure)
            // A rating of 0 is treated like no rating: 0 or null leaves Stars out, while 4 stores
            // Stars = 4.
            if (rating != null && rating != 0) {
                eventProperties.put("Stars", rating)
            }
            // isEmpty is checked first, so the !! never sees null. The issue must also be longer
            // than two characters, so ab is dropped and abc is kept.
            if (!TextUtils.isEmpty(issue) && issue!!.length > 2) {
                eventProperties.put("Issue", issue)
            }

            // Issue Text needs only to be non-empty; there is no length limit.
            if (!TextUtils.isEmpty(issueText)) {
                eventProperties.put("Issue Text", issueText)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendEvent(eventProperties, "Shopper Feedback")
    }

    /**
     * Receipt Price event. Action is always Success even when an error is given, and Amount and
     * Error appear only when non-null.
     */
    fun trackReceiptPrice(
        price: Double?,
        error: String?,
        amplitudeOrderDetails: AmplitudeOrderDetails?
    ) {
        val eventProperties = JSONObject()
        try {
            eventProperties.put("Action", "Success")
            eventProperties.put(
                "NumberOfOrders",
                amplitudeOrderDetails?.mergedOrdersCount
            )
            if (price != null) {
                eventProperties.put("Amount", price)
            }
            if (error != null) {
                eventProperties.put("Error", error)
            }
            addOrderDetails(eventProperties, amplitudeOrderDetails)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendEvent(eventProperties, "Receipt Price")
    }

    /**
     * Every event method ends here. The properties object is passed on as it stands.
     */
    fun sendEvent(jsonObject: JSONObject, eventName: String?) {
        Q4.a_2.a().f(jsonObject, eventName)
    }

    /** Marks the start of a tracked interaction; the served client keeps its own session, so nothing is needed. */
    fun setUp() {}

    /** This object, under the names the delivery and invoice screens use. */
    val session: AmplitudeEvents
        get() = this
    /**
     * Another alias for this object, like session.
     */
    val tracker: AmplitudeEvents
        get() = this

    /** The tracker sets itself up on first use, so nothing is needed (see ensureInitialized). */
    fun ensureStarted() = ensureInitialized()
    /**
     * prepare and refresh, like ensureStarted, call the empty ensureInitialized and so have no
     * effect.
     */
    fun prepare() = ensureInitialized()
    fun refresh() = ensureInitialized()

    /** Sends the event [eventName] without properties. */
    fun logEvent(eventName: String?) = track(null, eventName)

    /** Sends an event with the given properties (none when null). */
    fun track(properties: JSONObject?, eventName: String?) {
        // A null properties argument becomes a new empty JSONObject, so sendEvent never receives
        // null.
        sendEvent(properties ?: JSONObject(), eventName)
    }

    /**
     * VC and vouchers scan event, where the two flags become text. confirmScan true gives Action
     * Confirm scan and false gives Report issue; isBarcodeValid maps to Status Success or Fail.
     */
    fun trackVoucherScan(confirmScan: Boolean, isBarcodeValid: Boolean) {
        val eventProperties = JSONObject()
        try {
            eventProperties.put("Action", if (confirmScan) "Confirm scan" else "Report issue")
            eventProperties.put("Status", if (isBarcodeValid) "Success" else "Fail")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendEvent(eventProperties, "VC and vouchers scan")
    }

    // The sign-in screen's events.

    fun trackSignInSuccess() = trackSignIn("Result", "Success")

    /**
     * Each sign-in helper sends the Sign In event with exactly one key: Result set to Success or
     * Fail, or Clicked set to Forgot password or Apply.
     */
    fun trackLoginFailedError() = trackSignIn("Result", "Fail")

    fun trackForgotPasswordClick() = trackSignIn("Clicked", "Forgot password")

    fun trackFontainButtonClick() = trackSignIn("Clicked", "Apply")

    /**
     * Builds the one-key properties object for the Sign In event and sends it.
     */
    private fun trackSignIn(key: String, value: String) {
        val eventProperties = JSONObject()
        try {
            eventProperties.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendEvent(eventProperties, "Sign In")
    }
}
