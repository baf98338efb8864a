/*
 * Joins m0_2 and k_2 and requires every implementer to expose the s0_2 projection it was built
 * from.
 */
package app.types.captured

import gd.m0_2
import gd.s0_2
import kd.k_2

interface CapturedTypeConstructorContract : m0_2, k_2 {
    val projection: s0_2
}
