package visibility

import pc.h0_2
import pc.i0_2

internal class PackageVisibility(name: String, isInFile: Boolean) :
    i0_2(name, isInFile) {
    /**
     * Returns 0 for itself, 1 against the two h0_2 entries checked below, -1 otherwise; never null
     * here.
     */
    override fun a(visibility: i0_2): Int? {
        if (this === visibility) {
            return 0
        }
        return if (visibility === h0_2.e_2.a || visibility === h0_2.f_2.a) 1 else -1
    }

    override fun b(): String {
        return "public/*package*/"
    }

    override fun d(): i0_2 {
        return h0_2.g_2.a
    }

    companion object {
        val PACKAGE = PackageVisibility("package", false)
    }
}
