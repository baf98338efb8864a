package app.billing;

import product.ProductApi;
import app.billing.coroutines.BillingClient;
import price.PriceAdapter;
import price.PriceAdapterFactory;

public final class BillingViewModelFactory implements Fb.b_2 {
    private final Kb.a_2<BillingClient> billingClientProvider;
    private final Kb.a_2<PriceAdapter> priceAdapterProvider;
    private final Kb.a_2<ProductApi> productApiProvider;

    public BillingViewModelFactory(Kb.a_2 productApiProvider, Kb.a_2 billingClientProvider, PriceAdapterFactory priceAdapterProvider) {
        this.productApiProvider = productApiProvider;
        this.billingClientProvider = billingClientProvider;
        // The raw cast requires the factory to be a Kb.a_2. The element type is unchecked, so a
        // wrong result type fails only at the PriceAdapter assignment in get().
        this.priceAdapterProvider = (Kb.a_2<PriceAdapter>) (Kb.a_2) priceAdapterProvider;
    }

    @Override
    public final Object get() {
        ProductApi ProductApi = this.productApiProvider.get();
        BillingClient BillingClient = this.billingClientProvider.get();
        PriceAdapter PriceAdapter = this.priceAdapterProvider.get();
        return new BillingViewModel(ProductApi, BillingClient, PriceAdapter);
    }
}
