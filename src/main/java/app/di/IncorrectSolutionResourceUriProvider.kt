package app.di

import androidx.media3.datasource.RawResourceDataSource
import com.belriria.student.R
import dagger.internal.Factory

class IncorrectSolutionResourceUriProvider(
    private val module: AppModule
) : Factory<String> {
    /** The sound of a wrong answer, as a URI the audio player opens. */
    override fun get(): String = RawResourceDataSource.buildRawResourceUri(R.raw.incorrect_solution).toString()
}
