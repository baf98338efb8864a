package choice.dialog.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.recyclerview.widget.RecyclerView
import base.BaseView
import com.belriria.student.BR
import com.belriria.student.R
import kotlinx.coroutines.flow.StateFlow

/**
 * Binding of fragment_fill_the_gap. Slots: 0 the root, 1 the drag layout, 2 the audio player's place, 3 the
 * bottom sheet, 4 the answers in it, 5 the bottom input, 6 the video (a youtube_player_view include in slot 1).
 *
 * `viewModel` and `sharedViewModel` are typed with the compiling supertype of the fill-the-gap and lesson view
 * models until fillthegap.FillTheGapViewModel and app.lesson.LessonViewModel compile; `dragMetaInfo` is a
 * `StateFlow` of any type until fillthegap.DragMetaInfo exists.
 */
class FragmentFillTheGapBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x8L, 7, sIncludes) {
    @JvmField val dragLayout = bindings[1] as MotionLayout
    @JvmField val audioPlayer = bindings[2] as FrameLayout
    @JvmField val bottomSheet = bindings[3] as LinearLayout
    @JvmField val answersRecyclerView = bindings[4] as RecyclerView
    @JvmField val bottomInputLayout = bindings[5] as FrameLayout
    @JvmField val youTubeContainer = bindings[6] as YoutubePlayerViewBinding

    // Bits: 0x1 viewModel, 0x2 sharedViewModel, 0x4 dragMetaInfo, 0x8 full rebind.
    var viewModel: BaseView? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    var sharedViewModel: BaseView? = null
        set(value) {
            field = value
            onVariableSet(0x2L, BR.sharedViewModel)
        }

    var dragMetaInfo: StateFlow<*>? = null
        set(value) {
            field = value
            onVariableSet(0x4L, BR.dragMetaInfo)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as BaseView?
            BR.sharedViewModel -> sharedViewModel = variable as BaseView?
            BR.dragMetaInfo -> dragMetaInfo = variable as StateFlow<*>?
            else -> return false
        }
        return true
    }

    companion object {
        private val sIncludes = IncludedLayouts(7).apply {
            setIncludes(1, arrayOf("youtube_player_view"), intArrayOf(6), intArrayOf(R.layout.youtube_player_view))
        }
    }
}
