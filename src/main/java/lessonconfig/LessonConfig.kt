package lessonconfig

import dagger.internal.Factory
import lessonitem.LessonItemFactory

/** Provides the factory that turns a lesson's content into its items. */
class LessonConfig : Factory<LessonItemFactory> {
    override fun get(): LessonItemFactory = LessonItemFactory()

    object InstanceHolder {
        private val INSTANCE = LessonConfig()

        @JvmStatic
        fun instance(): LessonConfig = INSTANCE
    }
}
