package com.belriria.student.model.classroom

/**
 * The two tabs of a class. [value] is how the classroom backend names the filter.
 */
enum class AssignmentsType(val value: String) {
    OPEN("open"),
    CLOSED("closed")
}
