/*
 * Dagger factory that builds a new EventBus on each get(); the holder shares one instance of the
 * factory.
 */
package eventbus

import dagger.internal.Factory

class EventBusFactory : Factory<EventBus> {
    override fun get(): EventBus = EventBus()

    object InstanceHolder {
        private val INSTANCE = EventBusFactory()

        @JvmStatic
        fun instance(): EventBusFactory = INSTANCE
    }
}
