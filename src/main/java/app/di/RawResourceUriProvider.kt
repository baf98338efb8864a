/*
 * Provides, as a string, the media3 raw-resource URI for R.raw.correct_solution, built afresh on
 * every get() call.
 */
package app.di

import androidx.media3.datasource.RawResourceDataSource
import com.belriria.student.R
import dagger.internal.Factory
import dagger.internal.Preconditions

class RawResourceUriProvider(
    private val module: AppModule
) : Factory<String> {

    override fun get(): String {
        return Preconditions.checkNotNullFromProvides(
            RawResourceDataSource.buildRawResourceUri(R.raw.correct_solution).toString()
        )
    }
}
