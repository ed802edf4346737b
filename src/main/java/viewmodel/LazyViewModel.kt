package viewmodel

/** The manual-reason page's lazily created view model. */
typealias LazyViewModel = Lazy<manualreason.ManualReasonViewModel>
