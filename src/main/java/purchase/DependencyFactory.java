/*
 * Creates a fresh PurchaseCoordinator on each get() from three provided dependencies, fetched in
 * the order logger, user repository, billing view model.
 */
package purchase;

import dagger.internal.Factory;

import javax.inject.Provider;

import crashlytics.CrashlyticsLogger;

import user.UserRepository;

import app.billing.BillingViewModel;

public final class DependencyFactory implements Factory {
    private final Provider<CrashlyticsLogger> crashlyticsProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    /**
     * Despite its name, this provider supplies the BillingViewModel passed as the coordinator's
     * third argument.
     */
    private final Provider<BillingViewModel> productRepositoryProvider;

    public DependencyFactory(dagger.internal.Provider crashlyticsProvider, dagger.internal.Provider userRepositoryProvider, dagger.internal.Provider productRepositoryProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
    }

    @Override
    public final Object get() {
        CrashlyticsLogger crashlytics = this.crashlyticsProvider.get();
        UserRepository userRepo = this.userRepositoryProvider.get();
        BillingViewModel productRepository = this.productRepositoryProvider.get();
        return new PurchaseCoordinator(crashlytics, userRepo, productRepository);
    }
}
