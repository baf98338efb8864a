/*
 * Holds a section tab's label together with its Identifiable id.
 */
package app.dashboard.learn

import common.Identifiable

data class SectionIndicator(
    override val id: Int,
    val text: String
) : Identifiable
