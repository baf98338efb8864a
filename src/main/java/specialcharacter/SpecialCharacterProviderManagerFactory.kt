/*
 * Supplies SpecialCharacterProviderManager to Dagger through a single shared factory instance.
 */
package specialcharacter

import dagger.internal.Factory

class SpecialCharacterProviderManagerFactory : Factory<SpecialCharacterProviderManager> {
    /**
     * Each call creates a new, stateless manager.
     */
    override fun get(): SpecialCharacterProviderManager = SpecialCharacterProviderManager()

    object InstanceHolder {
        private val INSTANCE = SpecialCharacterProviderManagerFactory()

        @JvmStatic
        fun instance(): SpecialCharacterProviderManagerFactory = INSTANCE
    }
}
