/*
 * Adapts the owner's computeValue call to a zero-argument function; every invoke delegates to it.
 */
package descriptors

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class LazyInvokeFunction(
    val owner: LazyHolder.Owner
) : Function0<Any?>, Lambda<Any?>(0) {

    override fun invoke(): Any? {
        return owner.computeValue()
    }

}
