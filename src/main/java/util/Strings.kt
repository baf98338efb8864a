/*
 * Joins any number of strings end to end with no separator.
 */
package util

object Strings {
    fun concat(vararg parts: String): String = parts.joinToString("")
}
