package com.belriria.student.feature.classroom.class_list

import base.BaseAction
import base.BaseView
import kotlinx.coroutines.flow.Flow

/** The student's classes, as the class list shows them. */
interface ClassroomClassListViewModel : BaseView {
    val items: Flow<List<ClassroomClassListItem>>

    val baseActions: Flow<BaseAction>

    /** Loads the classes again, as each time the list comes into view. */
    fun onStart()

    fun onClassClicked(item: ClassroomClassListItem.ClassItem)

    fun onJoinClicked()
}
