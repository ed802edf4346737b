package app.effects

/**
 * How a shimmer looks and moves: its colours and gradient stops (filled by the builder's build()),
 * shape, direction, size and timing.
 */
class ShimmerSpec {
    @JvmField val positions = FloatArray(4)
    @JvmField val colors = IntArray(4)
    /** 0 left to right, 1 top to bottom, 2 right to left, 3 bottom to top. */
    @JvmField var direction = 0
    @JvmField var highlightColor = -0x1
    @JvmField var baseColor = 0x4cffffff
    /** 0 linear, 1 radial. */
    @JvmField var shape = 0
    @JvmField var fixedWidth = 0
    @JvmField var fixedHeight = 0
    @JvmField var widthRatio = 1f
    @JvmField var heightRatio = 1f
    @JvmField var intensity = 0f
    @JvmField var dropoff = 0.5f
    @JvmField var tilt = 20f
    @JvmField var clipToChildren = true
    @JvmField var autoStart = true
    /** -1 repeats forever. */
    @JvmField var repeatCount = -1
    /** 1 restarts, 2 reverses. */
    @JvmField var repeatMode = 1
    @JvmField var animationDuration = 1000L
    @JvmField var repeatDelay = 0L
}
