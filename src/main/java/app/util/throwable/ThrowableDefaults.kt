/*
 * Holds one shared ThrowableOptions instance, built with 0, for callers in this module.
 */
package app.util.throwable

import options.ThrowableOptions

internal object ThrowableDefaults {
    val defaultOptions = ThrowableOptions(0)
}
