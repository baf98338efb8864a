package classroom2

import com.belriria.student.model.classroom.ClassroomClass
import com.belriria.student.model.user.findTargetLanguage

data class ClassroomClassDto(
    val id: String,
    val name: String,
    val teacher: Teacher,
    val targetLanguageCode: String,
    val openAssignments: Int?,
    val dktInfo: DktInfo?
) {
    data class Teacher(val name: String)

    data class DktInfo(val programName: String)
}

/**
 * The class's language is looked up in the general catalog, which throws for a code it does not
 * offer.
 */
fun ClassroomClassDto.toModel(): ClassroomClass = ClassroomClass(
    id = id,
    name = name,
    teacher = ClassroomClass.Teacher(teacher.name),
    targetLanguage = findTargetLanguage(targetLanguageCode, false, false, false)!!,
    openAssignments = openAssignments,
    dktInfo = dktInfo?.let { ClassroomClass.DktInfo(it.programName) }
)
