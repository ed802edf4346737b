/*
 * Serves two roles, chosen by the constructor used. As an HTTP callback for a receipt upload, it
 * parses the JSON reply and, on a success message, launches an order fetch on the IO dispatcher
 * whose completion reports the receipt to the listener. As a reader, it pages through the
 * raw_events table for one app id, using lastRowId as a moving cursor between calls. Each method
 * casts target and holder to the types its own constructor stores, so a method must be used with
 * the matching constructor.
 */
package app.data.remote

import android.database.Cursor
import android.database.sqlite.SQLiteException
import analytics.ChatFragment
import analytics.LogTags
import analytics.ProtoParser
import analytics.RawEvent
import app.collections.ItemList
import app.core.CodeInputBinding
import app.remote2.OrderFetchContinuation
import checks.Preconditions
import com.google.android.gms.internal.measurement.EventProto
import com.google.android.gms.internal.measurement.EventProtoBuilder
import coroutines.CoroutineLauncher
import coroutines.IoDispatchers
import eu.garlatra.data.net.MultiPartResponseListener
import eu.garlatra.domain.models.ReceiptImage
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

class ReceiptUploadCallback : Callback {

    /**
     * Typed Any? because each constructor stores a different kind of object here. A method used
     * with the wrong constructor fails at its cast.
     */
    val target: Any?
    val holder: Any?
    var lastRowId: Long = 0

    constructor(target: MultiPartResponseListener, holder: CodeInputBinding, lastRowId: Long) {
        this.target = target
        this.holder = holder
        this.lastRowId = lastRowId
    }

    override fun onFailure(call: Call, e: IOException) {
        (target as MultiPartResponseListener).onError2("Something went wrong.")

    }

    override fun onResponse(call: Call, response: Response) {
        val data = (target as MultiPartResponseListener)
        // A missing body becomes the text "null", which JSONObject cannot parse as an object, so
        // the catch below reports the generic error.
        val responseBody = response.body?.string().toString()
        try {

            val obj = JSONObject(responseBody)
            // Only the exact message "success" counts. Any other message is passed on as the
            // error, and a reply without a message key triggers no callback at all.
            if (obj.has("message") && "success" == obj.getString("message")) {


                // A success reply lacking receiptUrl or Id throws JSONException here, and the
                // generic error is reported.
                val receiptEntity = ReceiptImage(
                    obj.getString("message"),
                    obj.getString("receiptUrl"),
                    obj.getInt("Id"),
                )
                // The listener hears of the upload only when the fetch reports receipts. The
                // fetched list itself is ignored.
                val orderCallback = (object : OrderCallback {
                    override fun onReceiptsFetched(list: MutableList<OrderCodeStringEntity>) {
                        data.onReceiptUploaded(receiptEntity)
                    }
                })
                val binding = holder as CodeInputBinding
                // The launched job is stored on the binding, replacing any job stored there
                // earlier.
                binding.job = CoroutineLauncher.launch(
                    CoroutineLauncher.scope(IoDispatchers.io),
                    block = OrderFetchContinuation(
                        binding,
                        receiptEntity.getId(),
                        lastRowId,
                        receiptEntity.getReceiptUrl(),
                        orderCallback,
                        null,
                    ),
                )
            } else if (obj.has("message")) {
                data.onError2(obj.getString("message"))
            }
        } catch (e: Exception) {
            data.onError2("Something went wrong.")
        }
    }

    constructor() {
        target = ItemList()
        holder = ItemList()
    }
    constructor(
        holder: ChatFragment,
        target: String,
    ) {
        this.holder = holder
        // Starting at -1 makes the first query's "rowid > -1" filter admit rowid 0 and up.
        lastRowId = -1
        Preconditions.checkNotEmpty(target)
        this.target = target
    }

    // Reads the next batch of raw events of this app id, starting after lastRowId.
    fun loadRawEvents(): List<RawEvent> {
        val holder = holder as ChatFragment

        val arrayList = ArrayList<RawEvent>()
        val appId = target as String
        val selectionArgs = arrayOf(appId, lastRowId.toString())

        var cursor: Cursor? = null
        try {
            // Rows come in ascending rowid order, at most 1000 per call. For example, with
            // lastRowId 500, rows 501 onward are read.
            cursor = holder.database().query(
                "raw_events",
                arrayOf(
                    "rowid",
                    "name",
                    "timestamp",
                    "metadata_fingerprint",
                    "data",
                    "realtime"
                ),
                "app_id = ? and rowid > ?",
                selectionArgs,
                null,
                null,
                "rowid",
                "1000"
            )
            if (!cursor.moveToFirst()) {
                return Collections.emptyList()
            }
            do {
                val rowId = cursor.getLong(0)
                val metadataFingerprint = cursor.getLong(3)
                // Only a stored value of exactly 1 means realtime.
                val realtime = cursor.getLong(5) == 1L
                val blob = cursor.getBlob(4)
                // lastRowId advances even for rows whose blob fails to parse below, so a following
                // call does not read those rows again.
                if (rowId > lastRowId) {
                    lastRowId = rowId
                }
                val builder = try {
                    ProtoParser.mergeFrom(
                        EventProto.newBuilder(),
                        blob
                    ) as EventProtoBuilder
                } catch (e: IOException) {
                    holder.logger().error.log(
                        LogTags.formatAppId(appId),
                        "Data loss. Failed to merge raw event. appId",
                        e
                    )
                    // Inside do-while, continue jumps to the moveToNext condition, so the bad row
                    // is dropped and reading goes on.
                    continue
                }
                val string =
                    if (cursor.getString(1) != null) cursor.getString(1) else ""
                builder.copyOnWrite()
                EventProto.setName((builder.instance as EventProto), string)
                val timestamp = cursor.getLong(2)
                builder.copyOnWrite()
                EventProto.setTimestamp(timestamp, (builder.instance as EventProto))
                arrayList.add(
                    RawEvent(
                        rowId,
                        metadataFingerprint,
                        realtime,
                        builder.build() as EventProto
                    )
                )
            } while (cursor.moveToNext())
            return arrayList
        } catch (e: SQLiteException) {
            holder.logger().error.log(
                LogTags.formatAppId(appId),
                "Data loss. Error querying raw events batch. appId",
                e
            )
            // On a query error, the events collected so far are returned instead of an exception,
            // and lastRowId has already moved past them.
            return arrayList
        } finally {
            // Runs on every exit, including the early return for an empty result.
            cursor?.close()
        }
    }}
