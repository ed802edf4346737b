package app.menu

/** A menu whose item selections and changes go to a MenuCallback. */
typealias MenuBuilder = android.view.Menu
