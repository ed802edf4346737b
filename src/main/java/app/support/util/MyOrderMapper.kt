package app.support.util

import eu.garlatra.data.entities.MyOrderEntity
import eu.garlatra.data.entities.ValueEntity
import eu.garlatra.domain.models.MyOrder
import eu.garlatra.domain.models.Value

/** One day of the picker's order history, in the app's model. */
fun toMyOrder(entity: MyOrderEntity): MyOrder =
    MyOrder(entity.Day, entity.Total?.let { toValue(it) }, entity.Fees?.map { toValue(it) })

private fun toValue(entity: ValueEntity): Value = Value(entity.Name, entity.Value, entity.TypeID, entity.Sequence)
