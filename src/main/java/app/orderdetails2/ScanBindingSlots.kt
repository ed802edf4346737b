package app.orderdetails2

import app.data.dao.OrderProductDaoImpl

// The scan screen's bindings (OrderProductDaoImpl in its binding role) name their child views by
// slot, in the order the constructor takes them after the root.

val OrderProductDaoImpl.firstChild: Any? get() = insertAdapter
val OrderProductDaoImpl.secondChild: Any? get() = converters
val OrderProductDaoImpl.thirdChild: Any? get() = markPickedStatement
val OrderProductDaoImpl.fourthChild: Any? get() = updateFlagStatement
val OrderProductDaoImpl.fifthChild: Any? get() = updatePriceStatement
val OrderProductDaoImpl.sixthChild: Any? get() = deleteStatement
val OrderProductDaoImpl.seventhChild: Any? get() = deleteByOrderStatement
val OrderProductDaoImpl.eighthChild: Any? get() = updateIndexStatement
val OrderProductDaoImpl.ninthChild: Any? get() = clearStatement
