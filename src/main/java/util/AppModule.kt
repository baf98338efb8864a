package util

object AppModule {

    /** Returns [prefix] followed by [value]; a null value reads "null". */
    @JvmStatic
    fun withPrefix(value: Any?, prefix: String): String = prefix + value
}
