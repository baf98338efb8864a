package uniqueid

/** Makes ids that are unique across installs, e.g. the app instance id. */
fun interface UniqueIdGenerator {
    fun generate(): String
}
