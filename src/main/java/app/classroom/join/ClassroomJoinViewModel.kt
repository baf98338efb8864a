/*
 * Contract for the join screen's view model. The fragment calls the on… methods for user input and
 * collects the StateFlow getters for UI state. One-off commands arrive through the inherited
 * ActionsProvider as ClassroomJoinAction values.
 */
package app.classroom.join

import actions.ActionsProvider
import base.BaseAction
import base.BaseView
import classroom.ClassroomClassResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface ClassroomJoinViewModel : BaseView, ActionsProvider<ClassroomJoinAction> {

    /**
     * This is a separate stream of BaseAction values, kept apart from the screen-specific
     * ClassroomJoinAction stream.
     */
    val baseActions: Flow<BaseAction>

    fun joinClassroom()

    fun observeSetupMode(): StateFlow<SetupMode>

    fun onBackClicked()

    fun isLoading(): StateFlow<Boolean>

    fun onCodeChanged(code: String)

    fun onCodeReceived(code: String, source: String?)

    fun observeClassroomClassResult(): StateFlow<ClassroomClassResult>

    fun isJoinEnabled(): StateFlow<Boolean>

    fun onRetryClicked()

    fun onCloseClicked()

    fun onHelpClicked()

    fun isCodeVisible(): StateFlow<Boolean>

    fun isJoinVisible(): StateFlow<Boolean>

    fun onJoinConfirmed()

    fun isErrorVisible(): StateFlow<Boolean>

    fun onCodeSubmitted(code: String)

    fun isDescriptionVisible(): StateFlow<Boolean>

    /**
     * The value is nullable, and collectClassroomDescription filters out nulls before it writes
     * any text.
     */
    fun observeClassroomDescription(): StateFlow<ClassroomClassDescription?>
}
