package app.billing;

import api.ProductApi;
import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient;
import price.PriceAdapter;
import price.PriceAdapterImplFactory;

public final class BillingViewModelFactory implements dagger.internal.Factory<BillingViewModel> {
    private final javax.inject.Provider<PlayStoreBillingClient> billingClientProvider;
    private final javax.inject.Provider<PriceAdapter> priceAdapterProvider;
    private final javax.inject.Provider<ProductApi> productApiProvider;

    public BillingViewModelFactory(javax.inject.Provider productApiProvider, javax.inject.Provider billingClientProvider, PriceAdapterImplFactory priceAdapterProvider) {
        this.productApiProvider = productApiProvider;
        this.billingClientProvider = billingClientProvider;
        // The raw cast requires the factory to be a javax.inject.Provider. The element type is unchecked, so a
        // wrong result type fails only at the PriceAdapter assignment in get().
        this.priceAdapterProvider = (javax.inject.Provider<PriceAdapter>) (javax.inject.Provider) priceAdapterProvider;
    }

    @Override
    public final BillingViewModel get() {
        ProductApi ProductApi = this.productApiProvider.get();
        PlayStoreBillingClient BillingClient = this.billingClientProvider.get();
        PriceAdapter PriceAdapter = this.priceAdapterProvider.get();
        return new BillingViewModel(ProductApi, BillingClient, PriceAdapter);
    }
}
