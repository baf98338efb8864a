/*
 * Hands Dagger a PlayStoreBillingClient built on the Application its provider supplies.
 */
package billingclient

import android.app.Application
import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new store client on every get(). */
class PlayStoreBillingClientFactory(
    private val applicationProvider: Provider<Application>,
) : Factory<PlayStoreBillingClient> {
    /**
     * Nothing is cached: two calls give two separate clients.
     */
    override fun get(): PlayStoreBillingClient = PlayStoreBillingClient(applicationProvider.get())
}
