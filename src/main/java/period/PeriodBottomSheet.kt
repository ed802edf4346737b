package period

/** The dashboard's period sheet. */
typealias PeriodBottomSheet = dates.DateController
