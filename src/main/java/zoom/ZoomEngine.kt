package zoom

/** The zoom state the over-pan is read from: [config] holds the down and up over-pan values. */
class ZoomEngine {
    val config = Config()

    /** Over-pan values, in tenths. */
    class Config {
        var downValue = 0f
        var upValue = 0f
    }
}
