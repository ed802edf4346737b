package analytics

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The local store of analytics events (its raw_events table lives in openHelper's database) and
 * its log.
 */
open class ChatFragment(private val openHelper: SQLiteOpenHelper) {
    private val log = MeasurementLog()

    fun database(): SQLiteDatabase = openHelper.writableDatabase

    fun logger(): MeasurementLog = log
}
