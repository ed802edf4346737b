package query

import fields.Field
import io.sentry.y0_2

/**
 * What each new [QueryResult] is built from: four executors, the two slots it reports to, and
 * the pool that [productList] keeps results in.
 */
class QuerySources(
    val orderId: Field,
    val remainingCouldNotPick: Field,
    val remainingToBePacked: Field,
    val demandOfProductsEntered: Field,
    val remainingRefused: ResultSlot,
    val remainingPacked: ResultSlot,
    val productList: y0_2
)
