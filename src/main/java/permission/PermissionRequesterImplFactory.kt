/*
 * Builds the permission requester from a context provider; each get() makes a new one.
 */
package permission

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class PermissionRequesterImplFactory(
    private val contextProvider: Provider<out Context>
) : Factory<PermissionRequesterImpl> {
    override fun get(): PermissionRequesterImpl = PermissionRequesterImpl(contextProvider.get())
}
