package visibility

import pc.h0_2
import pc.i0_2

internal class ProtectedAndPackageVisibility(name: String, isInFile: Boolean) : i0_2(
    name, isInFile
) {
    /**
     * Same as package visibility, except it returns null against h0_2.b_2.a.
     */
    override fun a(visibility: i0_2): Int? {
        if (this == visibility) return 0
        if (visibility === h0_2.b_2.a) return null
        return if (visibility === h0_2.e_2.a || visibility === h0_2.f_2.a) 1 else -1
    }

    override fun b(): String {
        return "protected/*protected and package*/"
    }

    override fun d(): i0_2 {
        return h0_2.g_2.a
    }

    companion object {
        /**
         * Passes true for isInFile, unlike PACKAGE.
         */
        val PROTECTED_AND_PACKAGE = ProtectedAndPackageVisibility("protected_and_package", true)
    }
}
