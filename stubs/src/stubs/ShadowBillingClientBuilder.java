// Part of the Play Store stand-in: under Robolectric, Play's BillingClient.Builder builds a PlayStoreStandIn instead
// of a client of the real store, which can't be had here. Registered in src/test/resources/robolectric.properties.
package stubs;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = BillingClient.Builder.class, isInAndroidSdk = false)
public class ShadowBillingClientBuilder {
    @RealObject
    private BillingClient.Builder builder;
    private PurchasesUpdatedListener listener;

    @Implementation
    public BillingClient.Builder setListener(PurchasesUpdatedListener listener) {
        this.listener = listener;
        return builder;
    }

    @Implementation
    public BillingClient build() {
        return new PlayStoreStandIn(listener);
    }
}
