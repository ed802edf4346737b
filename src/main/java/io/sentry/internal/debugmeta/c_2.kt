package io.sentry.internal.debugmeta

/**
 * Holds one repository for the coroutine that calls it: b is the AmplitudeOrderDetailsRepository,
 * set after construction.
 */
open class c_2 : okhttp3.Callback, app.click.ValidityListener {
    @JvmField
    var b: Any? = null

    /** As a validity listener: the holder whose date-of-birth row reports to the adapter in b. */
    @JvmField
    var c: Any? = null

    constructor()

    /**
     * The date-of-birth row's validity listener: a valid date is kept as the adapter's dobValue
     * and handed to its inputListener; an invalid one clears dobValue.
     */
    constructor(adapter: app.orders2.OrderProductAdapter, holder: app.orders2.DobInputViewHolder) {
        b = adapter
        c = holder
    }

    override fun onValidityChanged(isValid: Boolean) {
        val adapter = b as app.orders2.OrderProductAdapter
        val holder = c as app.orders2.DobInputViewHolder
        if (isValid) {
            val date = (holder.dobInput.viewBinding.secondView as android.widget.TextView).text.toString()
            adapter.dobValue = date
            adapter.inputListener?.invoke(date)
        } else {
            adapter.dobValue = null
        }
    }

    /**
     * AccessTokenCallback's token request for a call to phoneNumber: b is the reply handler, an
     * AccessTokenCallbackHolder with no session to refresh (a 401 signs the user out).
     */
    constructor(context: android.content.Context, phoneNumber: String) {
        b = app.call.AccessTokenCallbackHolder(null, context, phoneNumber)
    }

    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        (b as okhttp3.Callback).onResponse(call, response)
    }

    override fun onFailure(call: okhttp3.Call, e: java.io.IOException) {
        (b as okhttp3.Callback).onFailure(call, e)
    }

    /** As the work launcher: stopWork(token, reason), handed to the WorkProcessor held in b. */
    fun t(token: work.WorkToken, reason: Int) {
        (b as work.WorkProcessor).stopWork(token, reason)
    }
}
