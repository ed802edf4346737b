package app.layout

/** The zoom engine a layout reads its over-pan from. */
typealias LayoutEngine = zoom.ZoomEngine
