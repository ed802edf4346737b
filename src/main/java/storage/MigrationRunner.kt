package storage

/**
 * The transform that runs each [DataMigration] in [migrations] that wants to migrate the data,
 * in order, and adds its cleanUp to [cleanups].
 */
class MigrationRunner(
    private val migrations: List<*>,
    private val cleanups: MutableList<suspend () -> Any?>,
    private val completion: Any?,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(startingData: Any?): Any? {
        var data = startingData
        for (item in migrations) {
            val migration = item as DataMigration
            if (migration.shouldMigrate(data)) {
                cleanups.add { migration.cleanUp() }
                data = migration.migrate(data)
            }
        }
        return data
    }
}
