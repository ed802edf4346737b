package app.metrics

/** The window listener through which frame metrics are recorded. */
typealias FrameMetricsListener = android.view.Window.OnFrameMetricsAvailableListener
