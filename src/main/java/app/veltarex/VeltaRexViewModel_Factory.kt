/*
 * Builds a new VeltaRexViewModel on every get call. It fetches both dependencies from their
 * providers at that moment, not when the factory is created.
 */
package app.veltarex

import crashlytics.CrashlyticsLogger
import user.UserRepository
import dagger.internal.Factory
import javax.inject.Provider

class VeltaRexViewModel_Factory(
  private val crashlyticsProvider: Provider<CrashlyticsLogger>,
  private val userRepositoryProvider: Provider<UserRepository>
) : Factory<VeltaRexViewModel> {

    override fun get(): VeltaRexViewModel {
        return VeltaRexViewModel(crashlyticsProvider.get(), userRepositoryProvider.get())
    }
}
