package choice.dialog.binding

import H8.PracticeLessonsView
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.belriria.student.BR
import com.belriria.student.model.user.LevelNameDetails
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Binding of fragment_practice_lessons. Slots: 0 the root, 1 the lessons, 2 the level the lessons are of, 3 the
 * button that changes it, 4 the search button. The level follows the view model's while the lifecycle owner lives.
 */
class FragmentPracticeLessonsBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 5) {
    @JvmField
    val recyclerView = bindings[1] as RecyclerView
    private val levelName = bindings[2] as TextView
    private val changeLevelButton = bindings[3] as View
    private val searchButton = bindings[4] as View
    private var level: LevelNameDetails? = null
    private var levelJob: Job? = null

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: PracticeLessonsView? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as PracticeLessonsView?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        val viewModel = viewModel ?: return
        changeLevelButton.setOnClickListener { level?.let(viewModel::showRendaTo) }
        searchButton.setOnClickListener { viewModel.onSearchClicked() }
        levelJob?.cancel()
        levelJob = lifecycleOwner?.lifecycleScope?.launch {
            viewModel.levelNameDetails.collect {
                level = it
                levelName.text = root.context.getString(com.belriria.student.R.string.practice_lessons_level, it.displayLevel, it.displayName)
            }
        }
    }
}
