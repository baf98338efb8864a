package com.belriria.student.feature.classroom.join

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the join screen opens with: a [code] from a deep link (null to type one) and where it came
 * from.
 */
@Parcelize
data class ClassroomJoinParams(
    val code: String?,
    val source: String?
) : Parcelable
