/*
 * Five kinds of trained skill; each is a data class on name alone, so two items are equal only
 * with the same kind and name.
 */
package app.userprogress

/** A skill the lesson trained, by its [name]. */
sealed class SkillItem {
    abstract val name: String

    data class Speaking(override val name: String) : SkillItem()
    data class Listening(override val name: String) : SkillItem()
    data class Vocabulary(override val name: String) : SkillItem()
    data class Reading(override val name: String) : SkillItem()
    data class Writing(override val name: String) : SkillItem()
}
