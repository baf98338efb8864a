/*
 * The class list view model keeps two LiveData values, the classes and a loading flag, and
 * combines them into the rows the screen shows. onStart raises the loading flag and launches
 * FetchClassroomClassesCoroutine, handing it this view model, whose classes and loading fields are
 * public. A class tap starts ClassroomActivity with the class as bundle extras. The join tap
 * navigates to the join screen.
 */
package app.classroom.classlist

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import base.BaseAction
import base.BaseViewModel
import classroom.ClassroomRepository
import classroomparent.ClassroomActivityArgs
import com.belriria.student.feature.classroom.class_list.ClassroomClassListItem
import com.belriria.student.feature.classroom.class_list.ClassroomClassListViewModel
import com.belriria.student.feature.classroom.join.ClassroomJoinParams
import com.belriria.student.feature.classroom.parent.ClassroomActivity
import com.belriria.student.model.classroom.ClassroomClass
import crashlytics.CrashlyticsLogger
import eventbus.EventBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import user.UserRepository

/**
 * The class list. While the first load runs it shows placeholder rows, then the classes, or the
 * row to join one when the student is in none.
 */
class ClassroomClassListViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    val classroomRepository: ClassroomRepository,
    val eventBus: EventBus,
) : BaseViewModel(crashlytics, userRepository), ClassroomClassListViewModel {

    val classes = MutableLiveData<List<ClassroomClass>>(emptyList())
    val loading = MutableLiveData(true)

    override val items: Flow<List<ClassroomClassListItem>> =
        combine(classes.asFlow(), loading.asFlow()) { classes, loading ->
            when {
                // Loaded classes win even while loading is still true, so a refresh that starts
                // with classes already listed keeps them instead of showing placeholders.
                classes.isNotEmpty() -> classes.map { ClassroomClassListItem.ClassItem(it) }
                // Three NoMission rows, indexed 0 to 2, stand in during a load with no classes
                // yet. With no classes and loading false, the single NoClass row shows.
                loading -> List(PLACEHOLDER_ROWS) { ClassroomClassListItem.NoMission(it) }
                else -> listOf(ClassroomClassListItem.NoClass)
            }
        }

    override fun onStart() {
        // Loading is set before the launch so that, with no classes yet, the combine emits the
        // placeholder rows before the fetch answers.
        loading.value = true
        viewModelScope.launch { FetchClassroomClassesCoroutine(this@ClassroomClassListViewModelImpl).invoke() }
    }

    override fun onClassClicked(item: ClassroomClassListItem.ClassItem) {
        val args = ClassroomActivityArgs(item.classroomClass).toBundle()
        // Starting ClassroomActivity needs an Activity, so the start is sent as a WithActivity
        // action that runs against the activity receiving it.
        baseActions.send(BaseAction.WithActivity { it.startActivity(Intent(it, ClassroomActivity::class.java).putExtras(args)) })
    }

    override fun onJoinClicked() {
        baseActions.send(BaseAction.Navigate(ClassroomListToJoinAction(ClassroomJoinParams(null, null))))
    }

    private companion object {
        const val PLACEHOLDER_ROWS = 3
    }
}
