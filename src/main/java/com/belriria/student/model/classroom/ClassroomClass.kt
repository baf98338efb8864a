package com.belriria.student.model.classroom

import android.os.Parcelable
import com.belriria.student.model.core.TargetLanguage
import kotlinx.parcelize.Parcelize

/**
 * A class the student belongs to or may join. [openAssignments] is null when the backend does not
 * count them; a class with [dktInfo] belongs to the DKT programme and shows no class menu.
 */
@Parcelize
data class ClassroomClass(
    val id: String,
    val name: String,
    val teacher: Teacher,
    val targetLanguage: TargetLanguage,
    val openAssignments: Int?,
    val dktInfo: DktInfo?
) : Parcelable {

    @Parcelize
    data class Teacher(val name: String) : Parcelable

    @Parcelize
    data class DktInfo(val programName: String) : Parcelable
}
