/*
 * Wraps another v0_2 substitution so that each projection it yields passes through
 * CapturedTypes.createCapturedProjection, with b() fixed to true.
 */
package app.types.captured

import gd.L_2
import gd.s0_2
import gd.v0_2
import gd.v_2
import pc.b0_2

class CapturedTypeSubstitution(substitution: v0_2) : v_2(substitution) {
    override fun b(): Boolean {
        return true
    }

    public override fun e(key: L_2): s0_2? {
        // A null from the wrapped substitution stays null. When key.W0().s() is not a b0_2, the
        // safe cast gives null and the projection comes back unchanged.
        return super.e(key)?.let { projection ->
            CapturedTypes.createCapturedProjection(
                projection,
                key.W0().s() as? b0_2
            )
        }
    }
}
