/*
 * Runs order-product actions against the server through an OrderProductApi client from
 * ServiceProvider, and wraps each reply in a Resource. Each method makes one API call and converts
 * the reply into a domain object. Several methods then write the change to the local rows through
 * OrderProductDaoImpl, and the result goes through ErrorMapper.toResult. Any exception goes to
 * retryOnUnauthorized: when it returns true, the method calls itself again with the same
 * arguments, and otherwise toErrorResult builds the error. Local writes run only after the API
 * call returns without throwing, and they do not depend on the reply's success flag.
 */
package app.remote

import api.OrderProductApi
import app.data.dao.OrderProductDaoImpl
import remote.ServiceProvider
import app.data.remote.ErrorMapper
import app.mappers.OrderProductMapper
import app.model.resource.Resource
import eu.garlatra.domain.models.ManualReason
import eu.garlatra.domain.models.ManualReasonBody
import eu.garlatra.domain.models.OrderProduct
import eu.garlatra.domain.models.Response
import eu.garlatra.domain.requestBodies.ProductAddRequestBody
import eu.garlatra.domain.requestBodies.ProductDeleteRequestBody
import eu.garlatra.domain.requestBodies.ProductEditRequestBody
import eu.garlatra.domain.requestBodies.ProductPickRequestBody
import eu.garlatra.domain.requestBodies.ProductSubstituteRequestBody

class OrderProductRepository constructor(
    val resultMapper: ErrorMapper,
    private val serviceProvider: ServiceProvider,
    val orderProductDao: OrderProductDaoImpl
) {

    /**
     * Retries have no counter, so the recursion goes on for as long as retryOnUnauthorized keeps
     * returning true.
     */
    @Suppress("Recursion")
    suspend fun addProduct(data: ProductAddRequestBody): Resource<Response> = try {
        val result = serviceProvider.callApi(OrderProductApi::class.java, true)
            .addProduct(data)?.run { Response(message, success, forceUpdate) }
        resultMapper.toResult(null, result)
    } catch (exception: Exception) {
        when {
            resultMapper.retryOnUnauthorized(exception, serviceProvider) -> addProduct(data)
            else -> resultMapper.toErrorResult(exception)
        }
    }

    @Suppress("Recursion")
    suspend fun deleteProduct(query: ProductDeleteRequestBody, id: Long, substitutedProductId: Long?): Resource<Response> = try {
        val deletedProduct = serviceProvider.callApi(OrderProductApi::class.java, true).removeProduct(query)
        // A null substitutedProductId removes the row; otherwise the row is removed by its ID and
        // the substituted product's row is marked removed (status 3).
        when (substitutedProductId) {
            null -> orderProductDao.deleteById(id)
            else -> {
                orderProductDao.updateIfDeleted(id)
                // The removed flag goes on id, while status 3 goes on the separate
                // substitutedProductId row.
                orderProductDao.updateIndexById(3, substitutedProductId)
            }
        }
        resultMapper.toResult(
            null,
            deletedProduct?.run { Response(message, success, forceUpdate) })
    } catch (exception: Exception) {
        when {
            // A retry repeats the server request as well as the local writes, even when the
            // exception came from a DAO write after the server had accepted the delete.
            resultMapper.retryOnUnauthorized(exception, serviceProvider) ->
                deleteProduct(query, id, substitutedProductId)
            else -> resultMapper.toErrorResult(exception)
        }
    }

    @Suppress("Recursion")
    suspend fun editProduct(
        data: ProductEditRequestBody,
        id: Long?,
        newPrice: Double?,
        quantity: Int?,
        discount: Double?
    ): Resource<OrderProduct> = try {
        val modifiedProduct =
            serviceProvider.callApi(OrderProductApi::class.java, true).editProduct(data)
        when {
            // Only a reply that carries an orderProduct updates the local row and counts as a
            // success.
            modifiedProduct?.orderProduct != null -> {
                // The stored price is the one the server returned, but the quantity is the one the
                // caller passed in; a null id is passed on unchanged.
                orderProductDao.updatePriceAndQuantity(
                    id,
                    modifiedProduct.orderProduct?.Price,
                    quantity
                )
                // The server's message goes along with the mapped product.
                resultMapper.toResult(modifiedProduct.message,
                    modifiedProduct.orderProduct?.let { OrderProductMapper.toDomain(it) }
                )
            }
            // A null reply, or a reply with no product and no message, gives a fixed 400 error;
            // otherwise the server's own message is used with code 400.
            modifiedProduct?.message == null -> Resource.error(400, "Something went wrong")
            else -> Resource.error(400, modifiedProduct.message)
        }
    } catch (exception: Exception) {
        when {
            resultMapper.retryOnUnauthorized(exception, serviceProvider) -> {
                editProduct(data, id, newPrice, quantity, discount)
            }
            else -> resultMapper.toErrorResult(exception)
        }
    }

    @Suppress("Recursion")
    suspend fun cancelProduct(id: Long, shouldUpdateOnlyOneProduct: Boolean): Resource<Response> = try {
        val cancelResponse =
            serviceProvider.callApi(OrderProductApi::class.java, true).flagItem(id)
        // The row is marked locally right after flagItem returns, for every cancel, before the
        // optional status reset below.
        orderProductDao.markPicked(id)
        when {
            // Status 0 is written only when the caller asks for a single-product update; otherwise
            // the status is left as it was.
            shouldUpdateOnlyOneProduct -> orderProductDao.updateIndexById(0, id)
            else -> {}
        }
        resultMapper.toResult(
            null,
            cancelResponse?.run { Response(message, success, forceUpdate) }
        )
    } catch (exception: Exception) {
        when {
            resultMapper.retryOnUnauthorized(exception, serviceProvider) -> cancelProduct(
                id,
                shouldUpdateOnlyOneProduct
            )
            else -> resultMapper.toErrorResult(exception)
        }
    }

    @Suppress("Recursion")
    suspend fun getManualReasons(): Resource<ManualReasonBody> = try {
        resultMapper.toResult(null, serviceProvider.callApi(
            OrderProductApi::class.java,
            true
        ).getManualReasons()?.run {
            // Each server reason maps field by field to a ManualReason, so an empty reason list
            // gives an empty ManualReasonBody.
            ManualReasonBody(reasons.map {
                ManualReason(it.ID, it.Name, it.InputReason)
            })
        })
    } catch (exception: Exception) {
        when {
            resultMapper.retryOnUnauthorized(exception, serviceProvider) -> getManualReasons()
            else -> resultMapper.toErrorResult(exception)
        }
    }

    @Suppress("Recursion")
    suspend fun pickProduct(data: ProductPickRequestBody, id: Long, shouldUnpick: Boolean): Resource<Response> = try {
        val result = serviceProvider.callApi(OrderProductApi::class.java, true).pickProduct(data)
        // The request body and the local id are independent, so the caller must keep them
        // referring to the same product; the flag is written exactly as shouldUnpick is passed.
        orderProductDao.updateFlag(id, shouldUnpick)
        resultMapper.toResult(
            null,
            result?.run { Response(message, success, forceUpdate) })
    } catch (exception: Exception) {
        when {
            resultMapper.retryOnUnauthorized(exception, serviceProvider) -> pickProduct(
                data,
                id,
                shouldUnpick
            )
            else -> resultMapper.toErrorResult(exception)
        }
    }

    @Suppress("Recursion")
    suspend fun substituteProduct(data: ProductSubstituteRequestBody): Resource<Response> = try {
        // Unlike delete, substitute writes no local rows and only relays the server reply.
        val substituteResult =
            serviceProvider.callApi(OrderProductApi::class.java, true).substituteProduct(data)
        resultMapper.toResult(
            null,
            substituteResult?.run { Response(message, success, forceUpdate) })
    } catch (exception: Exception) {
        when {
            resultMapper.retryOnUnauthorized(exception, serviceProvider) -> substituteProduct(
                data
            )
            else -> resultMapper.toErrorResult(exception)
        }
    }
}
