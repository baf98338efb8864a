package choice.dialog.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import app.lesson.LessonViewModel
import com.belriria.student.BR
import com.belriria.student.R
import wordpuzzle.WordPuzzleViewModel

/**
 * Binding of fragment_word_puzzle. Slots: 0 the root, 1 the solving field (the words placed so far),
 * 2 the answer words, 3 the tutorial, a plain layout kept by id that takes the solving field's place,
 * 4 the sentence to build, kept by id.
 * The layout reads nothing of `lessonViewModel`.
 */
class FragmentWordPuzzleBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x4L, 5, viewsWithIds = sViewsWithIds) {
    @JvmField val solvingFieldAnswers = bindings[1] as RecyclerView
    @JvmField val answers = bindings[2] as RecyclerView
    @JvmField val tutorial = LessonExerciseTutorialBinding.bind(bindings[3] as View)
    @JvmField val sentence = bindings[4] as TextView

    // Bits: 0x1 practice, 0x2 lessonViewModel, 0x4 full rebind.
    var practice: WordPuzzleViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.practice)
        }

    var lessonViewModel: LessonViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x2L, BR.lessonViewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.practice -> practice = variable as WordPuzzleViewModel?
            BR.lessonViewModel -> lessonViewModel = variable as LessonViewModel?
            else -> return false
        }
        return true
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.tutorial, 3)
            put(R.id.sentence, 4)
        }
    }
}
