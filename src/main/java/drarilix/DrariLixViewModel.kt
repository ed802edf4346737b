package drarilix

/** The payment card page's view model. */
typealias DrariLixViewModel = app.drarilix.PaymentViewModel
