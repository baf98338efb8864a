/*
 * A Dagger factory that builds a new ToastManagerImpl over the provided Application on each get().
 */
package toast

import android.app.Application
import dagger.internal.Factory
import javax.inject.Provider

class ToastManagerImplFactory(
    private val applicationProvider: Provider<Application>
) : Factory<ToastManagerImpl> {
    override fun get(): ToastManagerImpl = ToastManagerImpl(applicationProvider.get())
}
