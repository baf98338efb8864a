/*
 * Produces the raw-resource URI for R.raw.chatbot_reached_goal as a String, built by media3's
 * RawResourceDataSource so that media3 can load the bundled file.
 */
package app.di

import androidx.media3.datasource.RawResourceDataSource
import com.belriria.student.R
import dagger.internal.Factory
import dagger.internal.Preconditions

class RawResourceUriFactory(
    private val module: AppModule,
) : Factory<String> {
    override fun get(): String {
        return RawResourceDataSource.buildRawResourceUri(R.raw.chatbot_reached_goal).toString().also { Preconditions.checkNotNullFromProvides(it) }
    }
}
