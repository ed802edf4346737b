package app.banking

/** The banking details screen's view model. */
typealias BankingInfoViewModel = banking.BankingDetailsViewModel
