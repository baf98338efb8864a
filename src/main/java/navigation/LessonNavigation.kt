package navigation

import android.app.Activity
import android.content.Intent
import app.lesson.LessonActivityArgs
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments

/** Opens the lesson that [lessonArguments] name. */
fun Activity.openLesson(lessonArguments: LessonArguments) {
    // The lesson screen is named by its class name until it joins the build.
    startActivity(
        Intent().setClassName(this, "com.belriria.student.feature.dashboard.learning.lesson.LessonActivity")
            .putExtras(LessonActivityArgs(lessonArguments).toBundle())
    )
}
