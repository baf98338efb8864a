/*
 * Attaches a suppressed exception to a cause through reflection. The nested holder object looks up
 * Throwable's public addSuppressed(Throwable) once, on first use. addSuppressedSafely reuses that
 * lookup on every call and does nothing when no match was found.
 */
package app.util.throwable

import java.lang.reflect.Method

internal open class ThrowableSuppressor {
    private object AddSuppressedHolder {
        val addSuppressedMethod: Method?
        init {
            var result: Method? = null
            val methods = Throwable::class.java.methods
            for (method in methods) {
                // All three checks must match, so an addSuppressed with any other signature is
                // skipped, and break keeps the first match.
                if (method.name == "addSuppressed" &&
                    method.parameterTypes.size == 1 &&
                    method.parameterTypes[0] == Throwable::class.java) {
                    result = method
                    break
                }
            }
            addSuppressedMethod = result
            // getSuppressed is searched for as well, but the match is not kept
            for (method in methods) {
                if (method.name == "getSuppressed") break
            }
        }
    }

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // Errors thrown by addSuppressed itself, such as for self-suppression, reach the caller
        // wrapped in InvocationTargetException.
        AddSuppressedHolder.addSuppressedMethod?.invoke(cause, exception)
    }
}
