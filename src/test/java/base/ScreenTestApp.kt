package base

import android.app.Application
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import javax.inject.Provider

/**
 * The Application of screen tests until the app's Dagger root joins the screens
 * (`@Config(application = ScreenTestApp::class)`): each activity, fragment or service is injected by
 * the function its test registers with [inject], which builds the view model from its real factory.
 */
class ScreenTestApp : Application(), HasAndroidInjector {
    private val injectors = HashMap<Class<*>, (Any) -> Unit>()

    fun <T : Any> inject(type: Class<T>, block: (T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        injectors[type] = block as (Any) -> Unit
    }

    /** The injector a screen hands to its children: the same registrations. */
    fun dispatchingInjector(): DispatchingAndroidInjector<Any> = DispatchingAndroidInjector_Factory.newInstance(
        injectors.mapValues { (_, block) ->
            Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<Any> { AndroidInjector { block(it) } } }
        },
        emptyMap()
    )

    override fun androidInjector(): AndroidInjector<Any> = dispatchingInjector()
}
