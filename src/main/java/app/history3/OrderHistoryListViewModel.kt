package app.history3

import androidx.lifecycle.ViewModel

/**
 * A view model the DI code builds under this name; no screen asks for it by this name yet, so
 * it only holds what the DI code gives it.
 */
class OrderHistoryListViewModel(
    /** The receipts (ReceiptRequests). */
    @JvmField val receiptRepository: app.usecase.OrderHistoryUseCase,
    /** The user (UserRepository). */
    @JvmField val identityUseCase: app.location.ObjectWrapper,
    /** The orders' analytics details. */
    @JvmField val amplitudeService: io.sentry.internal.debugmeta.c_2,
    /** The bundle timeline (FetchTimelineUseCase). */
    @JvmField val timelineCall: app.remote2.RepositoryCallAdapter
) : ViewModel()
