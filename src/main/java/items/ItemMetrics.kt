package items

/** A strongly cached image: its bitmap [value], the [metadata] stored with it and its [size] in bytes. */
class ItemMetrics(
    @JvmField val value: android.graphics.Bitmap,
    @JvmField val metadata: Map<String, Any>,
    @JvmField val size: Int
)
