/*
 * Sends the student's leave of a class to ClassroomRepository and reports success through its
 * actions channel as NavigateBack, which the leave sheet collects.
 */
package com.belriria.student.feature.classroom.leave

import androidx.lifecycle.viewModelScope
import actions.ActionsProvider
import base.BaseView
import base.BaseViewModel
import channel.ActionChannel
import channel.actionChannel
import classroom.ClassroomAction
import classroom.ClassroomRepository
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.launch
import user.UserRepository

/** Leaves a class; once the backend has taken the student out, the classroom closes ([ClassroomAction.NavigateBack]). */
class ClassroomMenuLeaveViewModel(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val classroomRepository: ClassroomRepository,
) : BaseViewModel(crashlytics, userRepository), BaseView, ActionsProvider<ClassroomAction> {

    override val actions: ActionChannel<ClassroomAction> = actionChannel(this)

    fun leave(classId: String) {
        viewModelScope.launch {
            // The user id comes from the current user at the moment of leaving. Each value the
            // wrapped flow emits sends one NavigateBack, and none is sent if it emits nothing.
            processErrors(classroomRepository.leaveClassroom(userRepository.getUser().id, classId))
                .collect { actions.send(ClassroomAction.NavigateBack) }
        }
    }
}
