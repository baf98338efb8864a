package app.di

import deeplinkparser.ParserStrategy
import deeplinkprocessor.ActivityDelegate

class DeeplinkProcessorFactory(
    private val module: AppModule,
    parsersProvider: dagger.internal.SetFactory<ParserStrategy>,
) : dagger.internal.Factory<ActivityDelegate> {
    private val parsersProvider: javax.inject.Provider<Set<ParserStrategy>> = parsersProvider

    /**
     * Builds a new processor on every call. Equal strategies have already collapsed into one entry
     * of the set.
     */
    override fun `get`(): ActivityDelegate {
        val parsers: Set<ParserStrategy> = parsersProvider.`get`()
        return ActivityDelegate(parsers)
    }
}
