package studyplan

import android.os.Bundle
import androidx.navigation.NavArgs
import com.belriria.student.model.core.LessonType

/** The study plan's argument: the intro lesson it starts, the onboarding lesson or the placement test. */
data class StudyPlanFragmentArgs(val source: LessonType) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StudyPlanFragmentArgs {
            @Suppress("DEPRECATION")
            val source = bundle.getSerializable("source") as LessonType?
                ?: throw IllegalArgumentException("Required argument \"source\" is missing or null")
            return StudyPlanFragmentArgs(source)
        }
    }
}
