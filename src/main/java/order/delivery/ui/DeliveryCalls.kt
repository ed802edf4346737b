package order.delivery.ui

import app.data.remote.ErrorMapper
import app.delegate.TaskHolder
import app.remote.OrderProductRepository
import app.support.util.toOrder
import eu.garlatra.data.db.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads the stored orders, each with its products, through the order products' repository (its
 * DAO's database); the result reaches [callback] on the main thread.
 */
fun TaskHolder.loadOrders(callback: (Any?) -> Unit) {
    val repository = state as OrderProductRepository
    CoroutineScope(Dispatchers.IO).launch {
        val result = try {
            val database = repository.orderProductDao.database as AppDatabase
            val entities = database.orderDao().getAllOrders()
            entities.forEach { it.OrderProducts = repository.orderProductDao.findByOrderId(it.OrderID) }
            ErrorMapper.toResult(entities.map { toOrder(it) })
        } catch (e: Exception) {
            ErrorMapper.toErrorResult(e)
        }
        withContext(Dispatchers.Main) { callback(result) }
    }
}
