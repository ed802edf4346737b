package M0

/** The orders list's order-click callback (branch 4 opens the clicked order). */
typealias DispatchLambda = app.callbacks.DispatchLambda
