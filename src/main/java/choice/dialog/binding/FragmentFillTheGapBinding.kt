package choice.dialog.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.recyclerview.widget.RecyclerView
import app.lesson.LessonViewModel
import audioplayer.AudioPlayerView
import com.belriria.student.BR
import com.belriria.student.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fillthegap.DragMetaInfo
import fillthegap.FillTheGapViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * Binding of fragment_fill_the_gap. Slots: 0 the root, 1 the drag layout, 2 the audio player, 3 the answer sheet,
 * 4 the answers in it, 5 the bottom input, 6 the video (a youtube_player_view include in slot 1), 7 the text with
 * its gaps. The video plays the view model's; the answer sheet peeks into the room under the drag layout (at least
 * its drag bar, at most half the screen), and tells the view model how far it is pulled up and how much it covers.
 */
class FragmentFillTheGapBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 2, 0x8L, 8, sIncludes) {
    @JvmField val dragLayout = bindings[1] as MotionLayout
    @JvmField val audioPlayer = bindings[2] as AudioPlayerView
    @JvmField val bottomSheet = bindings[3] as LinearLayout
    @JvmField val answersRecyclerView = bindings[4] as RecyclerView
    @JvmField val bottomInputLayout = bindings[5] as FrameLayout
    @JvmField val youTubeContainer = bindings[6] as YoutubePlayerViewBinding
    private val solvingField = bindings[7] as TextView

    init {
        // At rest, the sheet covers what it shows once laid out; while dragged, where it is pulled to.
        bottomSheet.addOnLayoutChangeListener { sheet, _, top, _, bottom, _, _, _, _ ->
            val behavior = BottomSheetBehavior.from(sheet)
            if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) viewModel?.onSheetSlide(0f, minOf(behavior.peekHeight, bottom - top))
        }
        BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                viewModel?.onSheetSlide(slideOffset, root.height - bottomSheet.top)
            }
        })
    }

    // Bits: 0x1 viewModel, 0x2 sharedViewModel, 0x4 dragMetaInfo, 0x8 full rebind.
    var viewModel: FillTheGapViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    var sharedViewModel: LessonViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x2L, BR.sharedViewModel)
        }

    var dragMetaInfo: StateFlow<DragMetaInfo>? = null
        set(value) {
            field = value
            onVariableSet(0x4L, BR.dragMetaInfo)
        }

    @Suppress("UNCHECKED_CAST")
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as FillTheGapViewModel?
            BR.sharedViewModel -> sharedViewModel = variable as LessonViewModel?
            BR.dragMetaInfo -> dragMetaInfo = variable as StateFlow<DragMetaInfo>?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        if ((dirtyFlags and 0x9L) != 0L) youTubeContainer.adapter = viewModel
        solvingField.text = observe(0, viewModel?.solvingFieldText)
        observe(1, dragMetaInfo)?.let {
            BottomSheetBehavior.from(bottomSheet).peekHeight = (2 * it.halfRootHeight - it.dragLayoutHeight).coerceIn(it.dragBarHeight, maxOf(it.halfRootHeight, it.dragBarHeight))
        }
    }

    companion object {
        private val sIncludes = IncludedLayouts(8).apply {
            setIncludes(1, arrayOf("youtube_player_view"), intArrayOf(6), intArrayOf(R.layout.youtube_player_view))
        }
    }
}
