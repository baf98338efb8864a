package choice.dialog.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.belriria.student.BR
import com.belriria.student.R
import storyintro.StoryIntroViewModel

/**
 * Binding of fragment_story_intro, one page of the story intro. It holds the view model for the layout.
 */
class FragmentStoryIntroBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 1) {
    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: StoryIntroViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as StoryIntroViewModel?
            else -> return false
        }
        return true
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentStoryIntroBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_story_intro, parent, attachToParent)
    }
}
