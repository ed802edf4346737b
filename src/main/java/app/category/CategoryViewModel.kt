package app.category

/** The category tree's view model: one call adapter over the CategoryRepository (app.ui2.PdfViewModel). */
typealias CategoryViewModel = app.ui2.PdfViewModel
