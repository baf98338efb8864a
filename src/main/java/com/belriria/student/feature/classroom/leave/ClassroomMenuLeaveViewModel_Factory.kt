/*
 * Hands Dagger a way to build ClassroomMenuLeaveViewModel from three providers.
 */
package com.belriria.student.feature.classroom.leave

import classroom.ClassroomRepository
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

/** Builds a new ClassroomMenuLeaveViewModel on each get(). */
class ClassroomMenuLeaveViewModel_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val classroomRepositoryProvider: Provider<ClassroomRepository>,
) : Factory<ClassroomMenuLeaveViewModel> {
    /**
     * Each provider is asked again on every call, in constructor order. Whether it hands back a
     * shared instance depends on how it is bound.
     */
    override fun get() =
        ClassroomMenuLeaveViewModel(crashlyticsProvider.get(), userRepositoryProvider.get(), classroomRepositoryProvider.get())
}
