/*
 * Represents protected static members as a visibility that keeps the ordering of the base class,
 * is displayed as protected, and is normalized to Protected.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

/**
 * Does not override compareTo; only the display string and normalize are overridden.
 */
internal class ProtectedStaticVisibility(name: String, isInFile: Boolean) : Visibility(
    name, isInFile
) {
    override fun getInternalDisplayName(): String {
        return "protected/*protected static*/"
    }

    override fun normalize(): Visibility {
        return Visibilities.Protected.INSTANCE
    }

    companion object {
        /**
         * This is the shared instance, created with the name protected_static and with isInFile
         * set to true.
         */
        val PROTECTED_STATIC = ProtectedStaticVisibility("protected_static", true)
    }
}
