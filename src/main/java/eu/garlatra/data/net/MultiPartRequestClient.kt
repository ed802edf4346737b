/*
 * Prepares a receipt photo and posts it to the order API. compressImageToFile decodes the image at
 * half resolution and undoes its EXIF rotation. It then re-encodes the image as JPEG at quality 30
 * and writes the bytes to a temporary file in the app cache. uploadReceiptImage sends that file as
 * the "receiptImage" multipart part, with a bearer token read from preferences. A null file goes
 * straight to the listener's error callback and no request is made. Otherwise the response arrives
 * later through ReceiptUploadCallback, because the call is enqueued.
 */
package eu.garlatra.data.net

import android.support.v4.media.session.b_2
import app.core.CodeInputBinding
import app.data.remote.ReceiptUploadCallback
import format.createPhotoFileName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.util.Base64
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import config.ImageLoader
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Decodes the image at [path], rotates it according to its EXIF orientation, compresses it as JPEG
 * and writes it to a temporary file in the cache directory. Returns null if the file could not be written.
 */
fun compressImageToFile(context: Context, path: String?): File? {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = false
    options.inDither = true
    options.inPreferredConfig = Bitmap.Config.RGB_565
    // A sample size of 2 keeps every other pixel in each dimension, so a 4000x3000 photo decodes
    // as 2000x1500. RGB_565 uses half the memory per pixel of ARGB_8888.
    options.inSampleSize = 2
    var bitmap = BitmapFactory.decodeFile(path, options)
    try {
        val exif = if (path != null) ExifInterface(path) else null
        // A missing tag gives 1, which matches no case, so the matrix stays identity. A null path
        // gives a null orientation, with the same result.
        val orientation = exif?.getAttributeInt("Orientation", 1)
        val matrix = Matrix()
        when (orientation) {
            6 -> matrix.postRotate(90f)
            3 -> matrix.postRotate(180f)
            8 -> matrix.postRotate(270f)
        }
        // For 90 or 270 degrees the width and height swap, so 2000x1500 becomes 1500x2000. If this
        // step throws, the error is logged and the unrotated bitmap is kept.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    val stream = ByteArrayOutputStream()
    bitmap!!.compress(Bitmap.CompressFormat.JPEG, 30, stream)
    val bytes = Base64.decode(Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT), Base64.DEFAULT)
    // The name starts with "image" and, since the suffix is null, gets the default ".tmp" suffix.
    // Nothing here deletes the file.
    val file = File.createTempFile("image", null, context.cacheDir)
    val fileStream: FileOutputStream
    try {
        fileStream = FileOutputStream(file)
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        // A null result here leads uploadReceiptImage to report an error instead of uploading.
        return null
    }
    val outputStream: OutputStream = BufferedOutputStream(fileStream)
    try {
        outputStream.write(bytes)
    } catch (e: IOException) {
        e.printStackTrace()
        return null
    } finally {
        // Closing in finally flushes the buffered bytes to disk, and it runs on both the success
        // path and the failure path.
        try {
            outputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return file
}

fun uploadReceiptImage(orderId: Long, file: File?, receiptUseCase: CodeInputBinding, listener: MultiPartResponseListener) {
    // Uploads the receipt image of the order as a multipart form request.
    if (file != null) {
        val client = OkHttpClient()
        val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("receiptImage", createPhotoFileName(),
                        file.asRequestBody("image/jpeg".toMediaTypeOrNull()))
                .build()

        // The host is joined directly before "v7/", so apiHost must carry its own trailing slash.
        val request = Request.Builder()
                .header("Authorization", "Bearer  " + b_2.b.getString("pref_access_token", null))
                .url("https://" + ImageLoader.apiHost + "v7/orderApi/ReceiptImageNew?orderID=" + orderId)
                .post(requestBody)
                .build()

        // enqueue returns at once. The listener, use case and order ID are handed to the callback
        // for when the response arrives.
        client.newCall(request).enqueue(ReceiptUploadCallback(listener, receiptUseCase, orderId))
    } else {
        listener.onError2(
            "Something went wrong.",
        )
    }
}
