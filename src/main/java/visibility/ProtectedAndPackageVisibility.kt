/*
 * Models a visibility that is both protected and package-visible. It ranks like package visibility
 * except that it cannot be compared with internal, is displayed as protected, and is normalized to
 * Protected.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

internal class ProtectedAndPackageVisibility(name: String, isInFile: Boolean) : Visibility(
    name, isInFile
) {
    /**
     * Same as package visibility, except it returns null against internal.
     */
    override fun compareTo(visibility: Visibility): Int? {
        if (this == visibility) return 0
        // Returning null tells callers that this visibility and internal cannot be ordered, so
        // neither one counts as wider.
        if (visibility === Visibilities.Internal.INSTANCE) return null
        return if (visibility === Visibilities.Private.INSTANCE || visibility === Visibilities.PrivateToThis.INSTANCE) 1 else -1
    }

    override fun getInternalDisplayName(): String {
        return "protected/*protected and package*/"
    }

    override fun normalize(): Visibility {
        return Visibilities.Protected.INSTANCE
    }

    companion object {
        /**
         * This is the shared instance, created with isInFile set to true.
         */
        val PROTECTED_AND_PACKAGE = ProtectedAndPackageVisibility("protected_and_package", true)
    }
}
