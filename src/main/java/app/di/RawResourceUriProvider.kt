package app.di

import androidx.media3.datasource.RawResourceDataSource
import dagger.internal.Factory
import dagger.internal.Preconditions

class RawResourceUriProvider(
    private val module: AppModule
) : Factory<String> {

    override fun get(): String {
        // Produces a URI string that RawResourceDataSource can open for this raw resource ID.
        return Preconditions.checkNotNullFromProvides(
            RawResourceDataSource.buildRawResourceUri(2131951625).toString()
        )
    }
}
