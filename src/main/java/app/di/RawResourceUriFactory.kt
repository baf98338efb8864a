package app.di

import androidx.media3.datasource.RawResourceDataSource
import dagger.internal.Factory
import dagger.internal.Preconditions

class RawResourceUriFactory(
    private val module: AppModule,
) : Factory<String> {
    override fun get(): String {
        // Builds an android.resource scheme URI for a raw resource id, as a string.
        return RawResourceDataSource.buildRawResourceUri(2131951621).toString().also { Preconditions.checkNotNullFromProvides(it) }
    }
}
