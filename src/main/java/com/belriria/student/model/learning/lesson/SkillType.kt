package com.belriria.student.model.learning.lesson

/** A skill a lesson trained, e.g. key "listening" with its display [name]. */
data class SkillType(val key: String, val name: String)
