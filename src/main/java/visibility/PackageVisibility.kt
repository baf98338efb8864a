/*
 * Defines a package-level visibility for Kotlin reflection descriptors. It ranks above the two
 * private visibilities and below every other visibility, is shown as public with a package marker,
 * and is normalized to protected.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

internal class PackageVisibility(name: String, isInFile: Boolean) :
    Visibility(name, isInFile) {
    /**
     * Returns 0 for itself, 1 against the two private visibilities, -1 otherwise; never null
     * here.
     */
    override fun compareTo(visibility: Visibility): Int? {
        if (this === visibility) {
            return 0
        }
        return if (visibility === Visibilities.Private.INSTANCE || visibility === Visibilities.PrivateToThis.INSTANCE) 1 else -1
    }

    override fun getInternalDisplayName(): String {
        return "public/*package*/"
    }

    override fun normalize(): Visibility {
        return Visibilities.Protected.INSTANCE
    }

    companion object {
        /**
         * This is the shared instance; its isInFile is false, unlike the instances of the
         * protected variants.
         */
        val PACKAGE = PackageVisibility("package", false)
    }
}
