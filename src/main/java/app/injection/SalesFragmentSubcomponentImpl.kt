/*
 * Builds a SalesFragment's dependencies and injects them into it. initialize runs once from init
 * and creates a single view model factory from nine app-component providers. inject casts the
 * callback object and sets the fragment's fields. It passes that factory and the fragment to a
 * module method. Unlike the exercise subcomponents, this class keeps no Provider of the fragment,
 * because no provider here takes one.
 */
package app.injection

import dagger.internal.Preconditions
import dagger.internal.Provider
import android.content.ComponentCallbacks
import analytics.AnalyticsTracker
import app.di.GlideRequestManagerFactory
import app.di.ImageLoaderModule
import app.di.SalesModule
import app.di.SalesViewModelProvider
import navigation.FragmentNavigator
import app.sales.SalesViewModelImpl
import app.sales.SalesViewModelImplFactory
import com.belriria.student.feature.billing.sales.SalesFragment
import dagger.android.AndroidInjector

class SalesFragmentSubcomponentImpl(
  private val appComponentImpl: AppComponentImpl,
  private val salesModule: SalesModule,
  private val imageLoaderModule: ImageLoaderModule,
  private val fragment: SalesFragment,
) : AndroidInjector<ComponentCallbacks> {
  private val salesFragmentSubcomponentImpl = this

  /**
   * This is the only lateinit field, so initialize has no ordering constraint.
   */
  private lateinit var salesViewModelImplProvider: Provider<SalesViewModelImpl>

  private fun initialize(fragment: SalesFragment) {
    // Every input comes from the app component, and none depends on this class's fields.
    this.salesViewModelImplProvider = SalesViewModelImplFactory(
        AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl),
        AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl),
        AppComponentImpl.getProductRepositoryImplProvider(appComponentImpl),
        AppComponentImpl.getProvideSubscriptionRepositoryProvider(appComponentImpl),
        AppComponentImpl.getProvideNotificationRepositoryProvider(appComponentImpl),
        AppComponentImpl.getProvideApplicationCoroutineScopeProvider(appComponentImpl),
        AppComponentImpl.getProvideTermsUrlProvider(appComponentImpl),
        AppComponentImpl.getProvidePpUrlProvider(appComponentImpl),
        AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl))
  }

  /**
   * The parameter type follows AndroidInjector<ComponentCallbacks>. Passing anything other than a
   * SalesFragment throws ClassCastException.
   */
  override fun inject(instance: ComponentCallbacks) {
    injectSalesFragment(instance as SalesFragment)
  }

  private fun injectSalesFragment(instance: SalesFragment) {
    instance.androidInjector = appComponentImpl.createDispatchingAndroidInjector()
    instance.analyticsTracker =
        AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get() as AnalyticsTracker
    instance.fragmentNavigator =
        AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get() as FragmentNavigator
    // The module gets the constructor's fragment together with the factory as a Provider.
    instance.viewModel =
        SalesViewModelProvider.provideSalesViewModel(salesModule, fragment, salesViewModelImplProvider)
    // The image loader is bound to the fragment itself.
    Preconditions.checkNotNullFromProvides(fragment)
    // This line follows the null check above on the same fragment.
    instance.requestManager =
        GlideRequestManagerFactory.provideGlideRequestManager(imageLoaderModule, fragment)
  }

  /**
   * Runs last in the constructor, so the lateinit field is set before any inject call.
   */
  init {
    initialize(fragment)
  }
}
