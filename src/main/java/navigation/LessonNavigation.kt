package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.lesson.LessonActivityArgs
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments

/** The intent that opens the lesson [lessonArguments] name, for screens that start it for a result. */
fun lessonIntent(context: Context, lessonArguments: LessonArguments): Intent =
    // The lesson screen is named by its class name until it joins the build.
    Intent().setClassName(context, "com.belriria.student.feature.dashboard.learning.lesson.LessonActivity")
        .putExtras(LessonActivityArgs(lessonArguments).toBundle())

/** Opens the lesson that [lessonArguments] name. */
fun Activity.openLesson(lessonArguments: LessonArguments) {
    startActivity(lessonIntent(this, lessonArguments))
}
