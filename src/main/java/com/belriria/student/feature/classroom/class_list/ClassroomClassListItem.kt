package com.belriria.student.feature.classroom.class_list

import com.belriria.student.model.classroom.ClassroomClass

/** A row of the class list. */
sealed class ClassroomClassListItem {

    data class ClassItem(val classroomClass: ClassroomClass) : ClassroomClassListItem()

    /** The student is in no class: the row offers to join one. */
    data object NoClass : ClassroomClassListItem()

    /** A placeholder row while the classes load; [position] tells the placeholders apart. */
    data class NoMission(val position: Int) : ClassroomClassListItem()
}
