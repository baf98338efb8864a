package connection

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient

/** Marks [client] connected once the store's setup succeeds, and disconnected when the service goes away. */
class ConnectionStateListener(private val client: PlayStoreBillingClient) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        client.isConnected.value = billingResult.responseCode == BillingClient.BillingResponseCode.OK
    }

    override fun onBillingServiceDisconnected() {
        client.isConnected.value = false
    }
}
