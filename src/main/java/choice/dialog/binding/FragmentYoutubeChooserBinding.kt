package choice.dialog.binding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import base.BaseView
import com.belriria.student.BR

/**
 * Binding of fragment_youtube_chooser. Slots: 0 the root, 1 the place of the video, 2 the answers.
 *
 * `viewModel` and `sharedViewModel` are typed with the compiling supertype of the YouTube chooser and lesson view
 * models until youtubechooser.YouTubeChooserViewModel and app.lesson.LessonViewModel compile. The video part's
 * layout is not known yet, so `content` is the plain view that holds it.
 */
class FragmentYoutubeChooserBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x4L, 3) {
    @JvmField val content = bindings[1] as FrameLayout
    @JvmField val answersRecyclerView = bindings[2] as RecyclerView

    // Bits: 0x1 viewModel, 0x2 sharedViewModel, 0x4 full rebind.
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

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as BaseView?
            BR.sharedViewModel -> sharedViewModel = variable as BaseView?
            else -> return false
        }
        return true
    }
}
