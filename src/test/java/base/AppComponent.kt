package base

import app.injection.AppComponentImpl
import app.injection.SwitchingProvider4
import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity
import dagger.android.DispatchingAndroidInjector

/** The component the app built at start, which its injector's providers hold (as lesson.LessonApp reaches it). */
val ComponentTestApp.appComponent: AppComponentImpl
    get() {
        val factories = DispatchingAndroidInjector::class.java.getDeclaredField("injectorFactories")
            .apply { isAccessible = true }.get(injector) as Map<*, *>
        return (factories[LessonActivity::class.java.name] as SwitchingProvider4).appComponentImpl
    }
