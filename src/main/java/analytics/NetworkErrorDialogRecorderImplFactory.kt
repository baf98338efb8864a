/*
 * Injection factory that creates the network-error dialog recorder.
 */
package analytics

import dagger.internal.Factory
import javax.inject.Provider

class NetworkErrorDialogRecorderImplFactory(
    private val analyticsProvider: Provider<Analytics>,
    private val connectionTypeProvider: Provider<String>
) : Factory<NetworkErrorDialogRecorderImpl> {
    /**
     * Analytics is resolved here, but the connection-type provider is passed on unread, so
     * building the recorder reads no connection type.
     */
    override fun get(): NetworkErrorDialogRecorderImpl =
        NetworkErrorDialogRecorderImpl(analyticsProvider.get(), connectionTypeProvider)
}
