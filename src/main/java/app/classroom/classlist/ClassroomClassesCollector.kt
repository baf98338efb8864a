/*
 * Receives each class list the fetch flow emits, stores it in the view model and announces the
 * total number of open assignments.
 */
package app.classroom.classlist

import appevents.AppEvent
import com.belriria.student.model.classroom.ClassroomClass
import kotlinx.coroutines.flow.FlowCollector

internal class ClassroomClassesCollector(private val viewModel: ClassroomClassListViewModelImpl) :
    FlowCollector<List<ClassroomClass>> {
    override suspend fun emit(value: List<ClassroomClass>) {
        viewModel.classes.setValue(value)
        // Null counts add zero, so classes with 2, null and 3 open assignments send Refresh(5).
        viewModel.eventBus.send(AppEvent.Refresh(value.sumOf { it.openAssignments ?: 0 }))
    }
}
