package migration

/** Takes over what an older version of the app kept. */
interface LegacyMigrator {
    suspend fun migrate()
}
