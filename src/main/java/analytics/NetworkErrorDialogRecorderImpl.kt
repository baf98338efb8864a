/*
 * Keeps the Analytics and the connection-type Provider itself, not a value read from it.
 */
package analytics

import javax.inject.Provider

class NetworkErrorDialogRecorderImpl(
    private val analytics: Analytics,
    private val connectionTypeProvider: Provider<String>
) : NetworkErrorDialogRecorder
