package app.remote2

/** Parameters of the timeline fetch. */
data class TimelineParams(val orderId: Long?, val since: Long?) {
    override fun toString(): String = "Params(orderId=$orderId, since=$since)"
}
