package fillthegap

import android.content.Context
import dagger.internal.Factory
import kotlinx.coroutines.awaitCancellation

/**
 * The context the fill-the-gap text takes its colours from: the app keeps one provider, and the screen shown
 * hands it its context while its view lives.
 */
class FillTheGapContextProvider {
    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context
    }

    /** Keeps the context until the caller's scope ends, then lets it go (unless a newer screen gave
     * its own), so no ended screen is held. */
    suspend fun observeLifecycle() {
        val held = context
        try {
            awaitCancellation()
        } finally {
            if (context === held) context = null
        }
    }
}

class FillTheGapContextFactory : Factory<FillTheGapContextProvider> {
    override fun get(): FillTheGapContextProvider = FillTheGapContextProvider()

    object InstanceHolder {
        private val INSTANCE = FillTheGapContextFactory()

        @JvmStatic
        fun instance(): FillTheGapContextFactory = INSTANCE
    }
}
