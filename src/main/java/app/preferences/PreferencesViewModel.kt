package app.preferences

import androidx.lifecycle.ViewModel

/**
 * A view model the DI code builds under this name; no screen asks for it by this name yet, so
 * it only holds what the DI code gives it.
 */
class PreferencesViewModel(
    /** The call reports (CallMadeSender). */
    @JvmField val authProvider: app.delegate.DelegateAdapter,
    /** The orders (OrderRepository). */
    @JvmField val orderService: app.core.TagItemsFlowBinding,
    /** The orders' analytics details. */
    @JvmField val amplitudeService: io.sentry.internal.debugmeta.c_2
) : ViewModel()
