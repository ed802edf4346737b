package yb

/**
 * HTTP statuses (moved here by the shrinker): d OK, e Created, f Accepted; m Request Timeout,
 * n Too Many Requests, o Service Unavailable, p Gateway Timeout.
 */
object w_2 {
    @JvmField val d = 200
    @JvmField val e = 201
    @JvmField val f = 202
    @JvmField val m = 408
    @JvmField val n = 429
    @JvmField val o = 503
    @JvmField val p = 504
}
