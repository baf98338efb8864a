/*
 * Binds one story intro page to a StoryIntroViewModel whose stage StateFlow is observed as local
 * field 0. Setting viewModel flags 0x1, and a new stage value comes in through onFieldChange as
 * 0x2. applyBindings rewires the two buttons on 0x1 or a full rebind (0x4). On any of the three
 * bits it re-registers the flow and redraws the illustration, icon and title. inflate builds the
 * binding through DataBindingUtil.
 */
package choice.dialog.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBindingKtx
import android.widget.ImageView
import android.widget.TextView
import com.belriria.student.BR
import com.belriria.student.R
import storyintro.StoryIntroViewModel

/**
 * Binding of fragment_story_intro, one page of the story intro: slots 1 the illustration, 2 the icon and
 * 3 the text of the view model's stage, 4 the next and 5 the back button.
 */
class FragmentStoryIntroBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 1, 0x4L, 6) {
    private val illustration = bindings[1] as ImageView
    private val icon = bindings[2] as ImageView
    private val title = bindings[3] as TextView
    private val nextButton = bindings[4] as View
    private val backButton = bindings[5] as View

    // Bits: 0x1 viewModel, 0x2 viewModel.stage's value, 0x4 full rebind.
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

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only a whole-value change (BR._all) of the single observed flow counts. Anything else
        // returns false and marks nothing.
        if (localFieldId != 0 || fieldId != BR._all) return false
        markDirty(0x2L)
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        val viewModel = viewModel
        // 0x5 is 0x1 or 0x4, so a stage change alone (0x2) leaves the listeners as they are.
        if ((dirtyFlags and 0x5L) != 0L) {
            // A null view model sets null listeners, so lambdas holding an earlier model are
            // dropped.
            nextButton.setOnClickListener(viewModel?.let { { _: View -> it.onNextClicked() } })
            backButton.setOnClickListener(viewModel?.let { { _: View -> it.onBackClicked() } })
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            // Registering before reading keeps the observation on the current model's flow; a null
            // viewModel passes null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModel?.stage)
            // With no view model or a null stage value the method returns here, and the three
            // views keep what they showed.
            val stage = viewModel?.stage?.value ?: return
            illustration.setImageResource(stage.illustration)
            icon.setImageResource(stage.icon)
            title.setText(stage.title)
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentStoryIntroBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_story_intro, parent, attachToParent)
    }
}
