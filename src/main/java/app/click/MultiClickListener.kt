package app.click

/** The merged click listener, see ClickListener. */
typealias MultiClickListener = ClickListener
