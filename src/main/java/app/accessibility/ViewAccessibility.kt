package app.accessibility

/** The press effect for tappable views, under the name some screens use (see ViewUtils). */
typealias ViewAccessibility = app.ui.support.ViewUtils
