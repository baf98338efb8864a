/*
 * Holds the YouTube chooser exercise's views and two variables: a YouTubeChooserViewModel (bit
 * 0x1) and a shared LessonViewModel (bit 0x2). This class writes neither variable to any view.
 * Callers reach the player, answer list and question through the public fields. sIncludes places
 * the youtube_player_view include inside the scrolling column.
 */
package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.recyclerview.widget.RecyclerView
import app.lesson.LessonViewModel
import com.belriria.student.BR
import com.belriria.student.R
import youtubechooser.YouTubeChooserViewModel

/**
 * Binding of fragment_youtube_chooser. Slots: 0 the root, 1 the video (a youtube_player_view include in slot 4), 2
 * the answers, 3 the question, 4 the column they scroll in.
 */
class FragmentYoutubeChooserBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x4L, 5, sIncludes) {
    /**
     * The player include's own binding, taken from slot 1.
     */
    @JvmField val content = bindings[1] as YoutubePlayerViewBinding
    @JvmField val answersRecyclerView = bindings[2] as RecyclerView
    @JvmField val instructions = bindings[3] as TextView

    // Bits: 0x1 viewModel, 0x2 sharedViewModel, 0x4 full rebind.
    var viewModel: YouTubeChooserViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    /**
     * Stored and flagged like viewModel, with bit 0x2.
     */
    var sharedViewModel: LessonViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x2L, BR.sharedViewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Each id goes to the matching property's setter, so the dirty bit is passed on. An
        // unknown id returns false.
        when (variableId) {
            BR.viewModel -> viewModel = variable as YouTubeChooserViewModel?
            BR.sharedViewModel -> sharedViewModel = variable as LessonViewModel?
            else -> return false
        }
        return true
    }

    companion object {
        private val sIncludes = IncludedLayouts(5).apply {
            // The include is nested in slot 4 and its binding goes to slot 1; the size of 5
            // matches the slot count.
            setIncludes(4, arrayOf("youtube_player_view"), intArrayOf(1), intArrayOf(R.layout.youtube_player_view))
        }
    }
}
