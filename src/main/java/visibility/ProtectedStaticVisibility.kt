package visibility

import pc.h0_2
import pc.i0_2

/**
 * Does not override a(); only the display string and d() are overridden.
 */
internal class ProtectedStaticVisibility(name: String, isInFile: Boolean) : i0_2(
    name, isInFile
) {
    override fun b(): String {
        return "protected/*protected static*/"
    }

    override fun d(): i0_2 {
        return h0_2.g_2.a
    }

    companion object {
        val PROTECTED_STATIC = ProtectedStaticVisibility("protected_static", true)
    }
}
