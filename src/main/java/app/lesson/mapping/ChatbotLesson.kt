/*
 * Models a lesson run as a chatbot conversation, with the fields common to all lessons plus the
 * chatbot, optional expressions and optional lesson content.
 */
package app.lesson.mapping

import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.expression.Expression
import com.belriria.student.model.learning.lesson.Lesson
import com.belriria.student.model.learning.lesson.LessonContent

/** A lesson held as a conversation with [chatbot]; AI chatbot lessons also bring [expressions] to use. */
data class ChatbotLesson(
    override val id: Long,
    override val title: String,
    override val subTitle: String?,
    override val targetLanguage: TargetLanguage,
    override val hasVideo: Boolean,
    override val description: String?,
    val lessonType: LessonType,
    val chatbot: Chatbot,
    val expressions: List<Expression>?,
    val lessonContent: LessonContent?
) : Lesson() {
    /**
     * The base type is read from the constructor's lessonType, so this one class can carry
     * whichever lesson type the data names.
     */
    override val type: LessonType get() = lessonType
}
