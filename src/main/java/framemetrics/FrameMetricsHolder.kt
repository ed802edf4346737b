package framemetrics

/**
 * Holds the frame-timing state of one window (kind 15 of MultiHandler wraps it); nothing in the
 * app reads it yet.
 */
class FrameMetricsHolder
