package com.belriria.student.model.learning.lesson

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A skill a lesson trained, e.g. key "listening" with its display [name]. */
@Parcelize
data class SkillType(val key: String, val name: String) : Parcelable
