package focus

/** Gives a view the focus and opens the keyboard for it (kind 0), posted once it is laid out. */
typealias FocusRunnable = app.ui.views.RequestFocusRunnable
