package app.myorder

import androidx.lifecycle.ViewModel

/**
 * A view model the DI code builds under this name; no screen asks for it by this name yet, so
 * it only holds what the DI code gives it.
 */
class MyOrderViewModel(
    /** The order dates (MyOrderRepository). */
    @JvmField val myOrderCall: app.remote2.MyOrderCallAdapter,
    /** The orders of a date (MyOrderRepository). */
    @JvmField val myOrderDetailsCall: app.remote2.MyOrderCallAdapter
) : ViewModel()
