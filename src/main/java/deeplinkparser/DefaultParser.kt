package deeplinkparser

import app.deeplink.DeeplinkTarget
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import dagger.internal.Factory

/**
 * Builds the parser of the links into the app's content: `lesson?lessonId=`, `course?courseCode=`,
 * `exercise?exerciseId=`, `tab?index=`, `practice-scenario?lessonId=` and `navigation?target=`
 * (a [DeeplinkTarget] by name). A value missing or not a number gives no action.
 */
class DefaultParser : Factory<ParserStrategy> {

    override fun get() = ParserStrategy { intent ->
        val link = intent.data ?: return@ParserStrategy null
        when (link.host) {
            "lesson" -> link.getQueryParameter("lessonId")?.toLongOrNull()?.let(DeeplinkAction::Lesson)
            "course" -> link.getQueryParameter("courseCode")?.takeIf { it.isNotBlank() }?.let(DeeplinkAction::Course)
            "exercise" -> link.getQueryParameter("exerciseId")?.toLongOrNull()?.let(DeeplinkAction::Exercise)
            "tab" -> link.getQueryParameter("index")?.toIntOrNull()?.let(DeeplinkAction::Tab)
            "practice-scenario" -> link.getQueryParameter("lessonId")?.toLongOrNull()?.let(DeeplinkAction::PracticeScenario)
            "navigation" -> DeeplinkTarget.entries
                .find { it.name.equals(link.getQueryParameter("target"), ignoreCase = true) }
                ?.let(DeeplinkAction::Navigation)
            else -> null
        }
    }

    object InstanceHolder {
        private val INSTANCE = DefaultParser()

        fun instance() = INSTANCE
    }
}
