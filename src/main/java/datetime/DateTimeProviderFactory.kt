/*
 * Returns a new DateTimeProvider on each get(). InstanceHolder shares a single factory instance.
 */
package datetime

import dagger.internal.Factory

class DateTimeProviderFactory : Factory<DateTimeProvider> {
    override fun get(): DateTimeProvider = DateTimeProvider()

    object InstanceHolder {
        private val INSTANCE = DateTimeProviderFactory()

        @JvmStatic
        fun instance(): DateTimeProviderFactory = INSTANCE
    }
}
