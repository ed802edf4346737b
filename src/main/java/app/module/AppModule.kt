package app.module

import android.content.Context
import androidx.room.Room
import eu.garlatra.data.db.AppDatabase

/** The app module's bindings: the single Room database the repositories read their DAOs from. */
object AppModule {
    private const val DATABASE_NAME = "app_database"

    @Volatile
    private var database: AppDatabase? = null

    /** The app's database, opened on the first call and shared by every later one. */
    @JvmStatic
    fun getDatabase(context: Context): AppDatabase =
        database ?: synchronized(this) {
            database ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                .build()
                .also { database = it }
        }
}
