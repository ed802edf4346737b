package frameconfig

/** Settings of a frame-timing holder (see FrameMetricsHolder); nothing in the app reads it yet. */
class FrameMetricsConfig
