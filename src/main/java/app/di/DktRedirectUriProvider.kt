package app.di

import android.app.Application
import javax.inject.Provider
import dagger.internal.Factory

class DktRedirectUriProvider(
    private val module: AppModule,
    private val applicationProvider: Provider<Application>
) : Factory<String> {
    /** Where the DKT sign-in returns to the app (AppAuth's redirect receiver). */
    override fun get(): String = applicationProvider.get().packageName + ":/oauth2redirect"
}
