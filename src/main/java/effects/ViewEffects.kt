package effects

/** The press effect for tappable views, under the name the delivery map uses (see ViewUtils). */
typealias ViewEffects = app.ui.support.ViewUtils
