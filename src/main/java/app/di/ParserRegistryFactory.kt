package app.di

import parser.ParserStrategy
import parsing.ParserRegistry

class ParserRegistryFactory(
    private val module: AppModule,
    parsersProvider: Fb.f_2<ParserStrategy>,
) : Fb.b_2<ParserRegistry> {
    private val parsersProvider: Kb.a_2<Set<ParserStrategy>> = parsersProvider

    /**
     * Builds a new registry on every call. Equal strategies have already collapsed into one entry
     * of the set.
     */
    override fun `get`(): ParserRegistry {
        val parsers: Set<ParserStrategy> = parsersProvider.`get`()
        return ParserRegistry(parsers)
    }
}
