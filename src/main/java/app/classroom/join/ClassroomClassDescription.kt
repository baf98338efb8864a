/*
 * Holds the class and teacher names shown in the deep-link join description.
 */
package app.classroom.join

data class ClassroomClassDescription(
    val className: String,
    val teacherName: String,
)
