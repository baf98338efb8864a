package choice.dialog.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belriria.student.R

/**
 * View binding of lesson_exercise_tutorial, the hint an exercise shows in place of its solving field.
 * A plain layout, built by the including binding with [bind].
 */
class LessonExerciseTutorialBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val lessonExerciseInfo: TextView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): LessonExerciseTutorialBinding =
            LessonExerciseTutorialBinding(view as FrameLayout, view.findViewById(R.id.lessonExerciseInfo))
    }
}
