package exercisefragment

import dagger.internal.Factory

/** Dagger's factory of the app's one exercise fragment factory. */
class ComponentFactory : Factory<Component> {
    override fun get(): Component = Component()

    object InstanceHolder {
        private val INSTANCE = ComponentFactory()

        @JvmStatic
        fun instance(): ComponentFactory = INSTANCE
    }
}
