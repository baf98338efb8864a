package app.injection

import base.ComponentTestApp
import android.content.ComponentCallbacks
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import java.lang.reflect.Modifier
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's injector map, as its own component builds it at start: each entry builds its own screen's injector. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class InjectorMapTest {
    @After
    fun stop() = ComponentTestApp.giveBackTheHost()

    /**
     * Each key's factory takes a fresh screen of that class (a factory of another screen casts it and throws) and
     * gives an injector that holds that class: an inject method or a field of exactly that type. Injecting it is left
     * out, as a detached screen has no view-model store. An abstract key (the image descriptor) gets a screen of
     * another key that extends it.
     */
    @Test
    fun everyEntryBuildsTheInjectorOfItsOwnScreen() {
        val app = RuntimeEnvironment.getApplication() as ComponentTestApp
        val entries = DispatchingAndroidInjector::class.java.getDeclaredField("injectorFactories")
            .apply { isAccessible = true }.get(app.injector) as Map<*, *>
        val wrong = entries.mapNotNull { (name, provider) ->
            val screen = Class.forName(name as String)
            val concrete = if (Modifier.isAbstract(screen.modifiers)) {
                entries.keys.map { Class.forName(it as String) }.first { it != screen && screen.isAssignableFrom(it) }
            } else screen
            val injector = runCatching {
                @Suppress("UNCHECKED_CAST")
                ((provider as Provider<*>).get() as AndroidInjector.Factory<Any>).create(concrete.getDeclaredConstructor().newInstance())
            }.getOrElse { return@mapNotNull "$name: ${it.javaClass.simpleName}" }
            val targets = injector.javaClass.declaredMethods
                .filter { it.name.startsWith("inject") && !it.isBridge && it.parameterTypes.size == 1 }.map { it.parameterTypes[0] } +
                injector.javaClass.declaredFields.map { it.type }
            when {
                screen in targets -> null
                // An injector that holds nothing of its screen (the web view's) only casts it: it takes its own.
                runCatching { injector.inject(concrete.getDeclaredConstructor().newInstance()) }.isSuccess -> null
                else -> "$name: ${injector.javaClass.simpleName} holds ${targets.filter { ComponentCallbacks::class.java.isAssignableFrom(it) }}"
            }
        }
        assertEquals(wrong.joinToString("\n"), 0, wrong.size)
    }
}
