package listeners

/** The consumer cards' phone-number click (action 1 of the shared list click listener). */
typealias OrderClickListener = app.ui.actions.ActionClickListener
