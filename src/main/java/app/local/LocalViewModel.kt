package app.local

/** The on-demand request screen's view model. */
typealias LocalViewModel = ondemandrequest.OnDemandRequestViewModel
