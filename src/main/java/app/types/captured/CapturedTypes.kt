/*
 * Decides whether a projection is returned as it is, rewrapped in u0_2, or replaced by a
 * SimpleCapturedType over a new CapturedTypeConstructor. It applies that choice across a whole
 * substitution: I_2 substitutions are rebuilt at once, and all others are wrapped in
 * CapturedTypeSubstitution, which captures each projection as it is looked up.
 */
package app.types.captured

import fd.e_2
import gd.F0_2
import gd.I_2
import gd.Q_2
import gd.j0_2
import gd.s0_2
import gd.u0_2
import gd.v0_2
import pc.b0_2

object CapturedTypes {
    fun createCapturedProjection(
        projection: s0_2,
        typeParameter: b0_2?
    ): s0_2 {
        if (typeParameter == null || projection.a() === F0_2.INVARIANT) {
            return projection
        }
        // The projection is captured only where its kind differs from the parameter's variance
        return if (typeParameter.q() == projection.a()) {
            // When c() is true, the type is wrapped in Q_2 with e_2.b and a lambda, so
            // projection.type is read only when that wrapper calls the lambda.
            if (projection.c()) {
                u0_2(
                    Q_2(e_2.b) { projection.type }
                )
            } else {
                u0_2(projection.type)
            }
        } else {
            // A new constructor is made on each call, so two captures of the same projection get
            // distinct constructors.
            u0_2(
                SimpleCapturedType(
                    projection,
                    CapturedTypeConstructor(projection),
                    false,
                    j0_2.g()
                )
            )
        }
    }

    fun approximateCapturedTypes(substitution: v0_2): v0_2 {
        return if (substitution is I_2) {
            val parameters = substitution.i()
            val arguments = substitution.h()
            val parameters2 = substitution.i()
            // zip pairs each argument with the parameter at the same index and stops at the
            // shorter list, so three arguments and two parameters give two projections.
            val pair = arguments.toList().zip(
                parameters2.toList()
            ).map {
                createCapturedProjection(it.first, it.second)
            }.toTypedArray()
            // The rebuilt I_2 reuses the parameters array and passes true as its third argument.
            I_2(parameters, pair, true)
        } else {
            CapturedTypeSubstitution(substitution)
        }
    }
}
