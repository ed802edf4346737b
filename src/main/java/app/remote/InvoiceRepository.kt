/*
 * Wraps the invoice API calls in Resource results through the error mapper, and saves invoice PDFs
 * to a file in the app's external files directory. Each method obtains a fresh API client from the
 * interceptor. When the mapper approves a retry, a failed call calls its own method again with the
 * same arguments. The PDF download instead turns every failure into a null file.
 */
package app.remote

import android.content.Context
import api.InvoiceApi
import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import eu.garlatra.domain.models.Invoice
import eu.garlatra.domain.models.InvoiceEditDetail
import eu.garlatra.domain.models.Response
import eu.garlatra.domain.requestBodies.EditInvoiceRequestBody
import java.io.File
import java.io.IOException
import okhttp3.ResponseBody

class InvoiceRepository(
    private val context: Context,
    private val postRepo: ErrorMapper,
    private val apiExecutor: AuthInterceptor
) {
    suspend fun getInvoices(): Resource<List<Invoice>?> {
        return try {
            val response = apiExecutor.callApi(InvoiceApi::class.java, true)
            postRepo.toResult(
                data = response.getInvoices()?.Invoices?.map { it.toModel() }
            )
        } catch (e: Exception) {
            if (postRepo.retryOnUnauthorized(e, apiExecutor))
                getInvoices()
            else
                postRepo.toErrorResult(e)
        }
    }

    /**
     * Not wrapped in a Resource and never retried: any exception from the request or from saving
     * gives null.
     */
    suspend fun downloadInvoicePdf(id: Int): File? {
        return try {
            val response = apiExecutor.callApi<InvoiceApi>(InvoiceApi::class.java, true)
            val body = response.previewInvoice(id)
            saveInvoicePdf(body)
        } catch (e: Exception) {
            null
        }
    }

    private fun saveInvoicePdf(body: ResponseBody): File? {
        // The file name is fixed, so each download overwrites the PDF saved before it.
        val file = File("${context.getExternalFilesDir(null)}${File.separator}ShopInvoice.pdf")
        return try {
            // Both streams are closed by use even when copying fails. An IOException gives null,
            // and any other exception reaches the catch in downloadInvoicePdf.
            body.byteStream().use { inputStream ->
                file.outputStream().use {
                    inputStream.copyTo(it)
                }
            }
            file
        } catch (e: IOException) {
            null
        }
    }

    /**
     * This method follows the same retry and error pattern as getInvoices, with the response
     * mapped to a Response model.
     */
    suspend fun sendInvoice(id: Int): Resource<Response?> {
        return try {
            val response = apiExecutor.callApi(InvoiceApi::class.java, true)
            postRepo.toResult(
                data = response.sendInvoice(id)?.toModel()
            )
        } catch (e: Exception) {
            if (postRepo.retryOnUnauthorized(e, apiExecutor))
                sendInvoice(id)
            else
                postRepo.toErrorResult(e)
        }
    }

    /**
     * The request body is passed unchanged to the API, and the same body is sent again on a retry.
     */
    suspend fun editInvoice(requestBody: EditInvoiceRequestBody): Resource<Response?> {
        return try {
            val response = apiExecutor.callApi(InvoiceApi::class.java, true)
            postRepo.toResult(
                data = response.editInvoice(requestBody)?.toModel()
            )
        } catch (e: Exception) {
            if (postRepo.retryOnUnauthorized(e, apiExecutor))
                editInvoice(requestBody)
            else
                postRepo.toErrorResult(e)
        }
    }

    suspend fun getEditInvoiceDetail(orderId: Int): Resource<InvoiceEditDetail?> {
        return try {
            val response = apiExecutor.callApi(InvoiceApi::class.java, true)
            postRepo.toResult(
                data = response.getEditInvoiceDetail(orderId)?.additionalCharge?.toModel()
            )
        } catch (e: Exception) {
            if (postRepo.retryOnUnauthorized(e, apiExecutor))
                getEditInvoiceDetail(orderId)
            else
                postRepo.toErrorResult(e)
        }
    }

}
