package tracking

import analytics.AnalyticsEvent
import com.belriria.student.model.core.LessonType
import kotlin.reflect.KClass

/** Picks the logged events of class [eventClass] about lessons of [lessonType]. */
data class AnalyticsFilter<T : AnalyticsEvent>(val eventClass: KClass<T>, val lessonType: LessonType)
