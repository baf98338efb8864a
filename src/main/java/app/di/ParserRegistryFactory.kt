package app.di

import parser.ParserStrategy
import parsing.ParserRegistry

class ParserRegistryFactory(
    private val module: AppModule,
    parsersProvider: dagger.internal.SetFactory<ParserStrategy>,
) : dagger.internal.Factory<ParserRegistry> {
    private val parsersProvider: javax.inject.Provider<Set<ParserStrategy>> = parsersProvider

    /**
     * Builds a new registry on every call. Equal strategies have already collapsed into one entry
     * of the set.
     */
    override fun `get`(): ParserRegistry {
        val parsers: Set<ParserStrategy> = parsersProvider.`get`()
        return ParserRegistry(parsers)
    }
}
