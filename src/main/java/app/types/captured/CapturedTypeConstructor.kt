/*
 * A type constructor built around a single s0_2 projection, which CapturedTypes creates when a
 * projection must be captured. It reports no parameters, takes r() from the projection's type,
 * returns null from s(), and gives exactly one type from p().
 */
package app.types.captured

import gd.F0_2
import gd.L_2
import gd.s0_2
import hd.j_2
import mc.k_2
import pc.b0_2
import pc.h_2

class CapturedTypeConstructor(
    override val projection: s0_2
) : CapturedTypeConstructorContract {
    var newTypeConstructor: j_2? = null

    init {
        // The projection kind is read here without its value being used
        projection.a()
    }

    override fun r(): k_2 = projection.type.W0().r()

    override fun u(): Boolean = false
    override fun t(): List<b0_2> = emptyList()

    override fun p(): Collection<L_2> {
        // OUT_VARIANCE projections contribute their own type and every other kind falls back to
        // r().q(); the !! below throws NullPointerException if the chosen value is null.
        val kotlinType = if (projection.a() === F0_2.OUT_VARIANCE) projection.type else r().q()
        return listOf(kotlinType!!)
    }

    override fun s(): h_2? = null
    override fun toString(): String = "CapturedTypeConstructor($projection)"
}
