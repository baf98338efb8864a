package com.belriria.student.feature.billing

import analytics.Analytics
import analytics.AnalyticsEvent
import android.app.Activity
import app.billing.startShopActivity
import com.belriria.student.feature.billing.parent.ShopActivityMode
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import org.robolectric.Shadows.shadowOf
import androidx.core.app.NotificationManagerCompat
import androidx.credentials.GetCredentialRequest
import api.DeviceApi
import com.facebook.FacebookSdk
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import device.DeviceRepositoryImpl
import eventbus.EventBus
import login.AuthenticatorImpl
import login.CredentialManagerProvider
import login.DeviceRegisterImpl
import login.GoogleLoginServiceImpl
import login.OpenIdLoginServiceImpl
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import api.ProductApi
import api.SubscriptionApi
import api.StandInApp
import api.UserApi
import api.UserSettingsApi
import app.billing.BillingViewModel
import app.choicedialog.ChoiceDialogViewModel_Factory
import app.clock.LearningTimer
import app.clock.SystemClock
import app.clock.TimerState
import app.di.ChoiceDialogViewModelProvider_ProvideFactory
import app.di.ChoiceModule
import app.di.ThirdPartyLoginModule
import app.di.ThirdPartyLoginViewModelProvider
import app.login.ThirdPartyLoginViewModelFactory
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginFragment
import com.belriria.student.feature.choice_dialog.ChoiceDialogViewModel
import com.belriria.student.feature.choice_dialog.ChoiceFragment
import app.di.DiscountSuccessModule
import app.di.FamilyProductInfoModule
import app.di.FamilyProductInfoViewModelFactory
import app.di.GlideRequestManagerFactory
import app.di.ImageLoaderModule
import app.di.InfoModule
import app.di.PriceCommunicationModule
import app.di.PriceCommunicationViewModelProvider_ProvidePriceCommunicationViewModelFactory
import app.di.SalesModule
import app.di.SalesViewModelProvider
import app.di.InfoViewModelProvider_ProvideFactory
import app.di.ProWelcomeModule
import app.di.ProWelcomeSharedViewModelProvider_ProvideShopSharedViewModelFactory
import app.di.ProWelcomeViewModelProvider_ProvideProWelcomeViewModelFactory
import app.di.ShopActivityViewModelProvider
import app.di.ShopModule
import app.di.ShopViewModelProvider
import app.di.StoreErrorModule
import app.di.StoreErrorViewModelFactory
import app.di.TrialExplainerModule
import app.di.TrialExplainerViewModelProvider
import app.prowelcome.ProWelcomeViewModelImpl_Factory
import app.sales.SalesViewModelImplFactory
import app.session.factory.SessionFactory
import app.session.factory.StoreErrorViewModel
import base.ScreenTestApp
import billinginfo.InfoViewModelImpl_Factory
import com.belriria.student.R
import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient
import com.belriria.student.feature.billing.family_product_info.FamilyProductInfoFragment
import com.belriria.student.feature.billing.info.InfoFragment
import com.belriria.student.feature.billing.parent.ShopActivity
import com.belriria.student.feature.billing.price_communication.PriceCommunicationFragment
import com.belriria.student.feature.billing.pro_welcome.ProWelcomeFragment
import com.belriria.student.feature.billing.sales.SalesFragment
import com.belriria.student.feature.billing.shop.ShopFragment
import com.belriria.student.feature.billing.store_error.StoreErrorFragment
import com.belriria.student.feature.billing.trial_explainer.TrialExplainerFragment
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.feature.billing.discount_success.DiscountSuccessFragment
import crashlytics.CrashlyticsLogger
import di.DiscountSuccessViewModelFactory
import di.ShopSharedViewModelFactory
import discountsuccess.DiscountSuccessViewModelImpl_Factory
import familyproduct.FamilyProductInfoViewModelImpl_Factory
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import notification.NotificationRepository
import price.PriceAdapterImpl
import purchase.DependencyFactory
import purchase.PurchaseCoordinator
import shop.ShopSharedViewModelImpl_Factory
import shop.ShopViewModelImpl_Factory
import stubs.BackendStub
import subscription.SubscriptionRepositoryImpl
import trialexplainer.TrialExplainerViewModelImpl_Factory
import user.UserRepositoryImpl
import usersettings.UserSettingsRepositoryImpl

/**
 * What the billing screens run on in their tests: the backend stand-in with a signed-in user, the app's data layer and
 * product repository over it and the Play Store stand-in, and the screens injected as their subcomponents do.
 */
class BillingScreens(folder: File) {
    val stub: BackendStub = BackendStub(0).start()
    val app = StandInApp(stub, folder)
    val users = UserRepositoryImpl(
        app.database.getUserDao(),
        app.retrofit.create(UserApi::class.java),
        UserSettingsRepositoryImpl(app.retrofit.create(UserSettingsApi::class.java), app.userSettingsStore),
        app.appSettings
    )
    val crashlytics = object : CrashlyticsLogger {
        override fun recordException(throwable: Throwable) {}
    }
    private val analytics = object : Analytics {
        override fun log(vararg events: AnalyticsEvent, forceSend: Boolean) {}
    }

    init {
        runBlocking {
            users.login(
                rememberMe = true, email = "ann@example.com", authToken = "google-id-token-ann",
                provider = AuthenticationProvider.GOOGLE, androidId = "device-1", languageCode = "hu", trial = false,
                freeAccount = false, neptuns = false, googleAccount = true, loginHint = null
            ).first()
        }
    }

    /** A new product repository over a new store client, as the app's unscoped provider gives. */
    fun productRepository() = BillingViewModel(
        app.retrofit.create(ProductApi::class.java), PlayStoreBillingClient(RuntimeEnvironment.getApplication()), PriceAdapterImpl()
    )

    val screens: ScreenTestApp get() = RuntimeEnvironment.getApplication() as ScreenTestApp

    init {
        screens.inject(ShopFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            it.viewModel = ShopViewModelProvider.provideShopViewModel(
                ShopModule(), it,
                ShopViewModelImpl_Factory(
                    Provider { crashlytics }, Provider { users }, Provider { productRepository() }, Provider { analytics },
                    Provider { "https://example.com/terms" }, Provider { "https://example.com/privacy" }, Provider { app.appSettings }
                )
            )
        }
        screens.inject(InfoFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            it.viewModel = InfoViewModelProvider_ProvideFactory.provide(
                InfoModule(), it, InfoViewModelImpl_Factory(Provider { crashlytics }, Provider { users })
            )
        }
        screens.inject(FamilyProductInfoFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            it.viewModel = FamilyProductInfoViewModelFactory.provideFamilyProductInfoViewModel(
                FamilyProductInfoModule(), it, FamilyProductInfoViewModelImpl_Factory(Provider { crashlytics }, Provider { users })
            )
        }
        screens.inject(TrialExplainerFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            it.viewModel = TrialExplainerViewModelProvider.provideTrialExplainerViewModel(
                TrialExplainerModule(), it,
                TrialExplainerViewModelImpl_Factory(Provider { crashlytics }, Provider { users }, Provider { analytics })
            )
        }
        screens.inject(StoreErrorFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            @Suppress("UNCHECKED_CAST")
            it.viewModel = StoreErrorViewModelFactory.provideStoreErrorViewModel(
                StoreErrorModule(), it,
                SessionFactory(dagger.internal.Provider { crashlytics }, dagger.internal.Provider { users }) as Provider<StoreErrorViewModel>
            )
        }
    }

    private val googleIdOption = GetGoogleIdOption.Builder().setServerClientId("belriria-server")

    /** The sign-in the shop offers, as the app builds it; Facebook's SDK is set up first. */
    val authenticator by lazy {
        FacebookSdk.setApplicationId("belriria-test")
        FacebookSdk.setClientToken("belriria-test-client")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        AuthenticatorImpl(
            users,
            OpenIdLoginServiceImpl("http://127.0.0.1:9/dkt", "com.belriria.student:/dkt"),
            Provider { "en" },
            "device-1",
            "Pixel 8",
            GoogleLoginServiceImpl(
                CredentialManagerProvider(),
                GetCredentialRequest(listOf(googleIdOption.setFilterByAuthorizedAccounts(true).build())),
                GetCredentialRequest(listOf(googleIdOption.setFilterByAuthorizedAccounts(false).build()))
            )
        )
    }
    val eventBus = EventBus()
    private val sharedViewModelFactory = ShopSharedViewModelImpl_Factory(
        Provider { crashlytics }, Provider { users }, Provider { authenticator }, Provider { analytics },
        Provider { DeviceRegisterImpl(app.appSettings, DeviceRepositoryImpl(app.retrofit.create(DeviceApi::class.java), app.appSettings, "Pixel 8")) },
        Provider { eventBus }
    )

    init {
        screens.inject(ShopActivity::class.java) {
            it.viewModel = ShopActivityViewModelProvider.provideShopActivityViewModel(it, sharedViewModelFactory)
        }
    }

    init {
        screens.inject(SalesFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            it.viewModel = SalesViewModelProvider.provideSalesViewModel(
                SalesModule(), it,
                SalesViewModelImplFactory(
                    Provider { crashlytics }, Provider { users }, Provider { productRepository() },
                    Provider { SubscriptionRepositoryImpl(app.retrofit.create(SubscriptionApi::class.java)) },
                    Provider { object : NotificationRepository {} }, Provider { CoroutineScope(Dispatchers.Default) },
                    Provider { "https://example.com/terms" }, Provider { "https://example.com/privacy" }, Provider { analytics }
                )
            )
            it.requestManager = GlideRequestManagerFactory.provideGlideRequestManager(ImageLoaderModule(), it)
        }
        screens.inject(PriceCommunicationFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            @Suppress("UNCHECKED_CAST")
            it.viewModel = PriceCommunicationViewModelProvider_ProvidePriceCommunicationViewModelFactory.providePriceCommunicationViewModel(
                PriceCommunicationModule(), it,
                DependencyFactory(
                    dagger.internal.Provider { crashlytics }, dagger.internal.Provider { users },
                    dagger.internal.Provider { productRepository() }
                ) as Provider<PurchaseCoordinator>
            )
        }
    }

    init {
        screens.inject(ProWelcomeFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            it.viewModel = ProWelcomeViewModelProvider_ProvideProWelcomeViewModelFactory.provideProWelcomeViewModel(
                ProWelcomeModule(), it,
                ProWelcomeViewModelImpl_Factory(
                    Provider { crashlytics }, Provider { users }, Provider { 35 }, Provider { eventBus },
                    Provider { NotificationManagerCompat.from(RuntimeEnvironment.getApplication()) }
                )
            )
            it.sharedViewModel = ProWelcomeSharedViewModelProvider_ProvideShopSharedViewModelFactory.provideShopSharedViewModel(
                ProWelcomeModule(), it, sharedViewModelFactory
            )
        }
    }

    init {
        screens.inject(DiscountSuccessFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            it.viewModel = DiscountSuccessViewModelFactory.provideDiscountSuccessViewModel(
                DiscountSuccessModule(), it,
                DiscountSuccessViewModelImpl_Factory(Provider { crashlytics }, Provider { users }, Provider { eventBus })
            )
            it.sharedViewModel = ShopSharedViewModelFactory.provideShopSharedViewModel(DiscountSuccessModule(), it, sharedViewModelFactory)
        }
    }

    init {
        screens.inject(ChoiceFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            val timer = LearningTimer(app.retrofit.create(UserApi::class.java), users, CoroutineScope(Dispatchers.Default), TimerState(), eventBus, SystemClock())
            val factory = ChoiceDialogViewModel_Factory(
                dagger.internal.Provider { crashlytics }, dagger.internal.Provider { users },
                dagger.internal.Provider { UserSettingsRepositoryImpl(app.retrofit.create(UserSettingsApi::class.java), app.userSettingsStore) },
                dagger.internal.Provider { timer }, dagger.internal.Provider { "com.google.android.tts" },
                dagger.internal.Provider { authenticator }
            )
            it.viewModel = ChoiceDialogViewModelProvider_ProvideFactory.provide(ChoiceModule(), it, Provider { factory.get() as ChoiceDialogViewModel })
        }
        screens.inject(ThirdPartyLoginFragment::class.java) {
            it.androidInjector = screens.dispatchingInjector()
            it.viewModel = ThirdPartyLoginViewModelProvider.provideThirdPartyLoginViewModel(
                ThirdPartyLoginModule(), it,
                ThirdPartyLoginViewModelFactory(Provider { crashlytics }, Provider { users }, Provider { analytics }, Provider { "en" })
            )
        }
    }

    /** Shows [graph] in a themed activity, as ShopActivity shows the shop's. */
    fun host(graph: Int = R.navigation.nav_shop): NavHostFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        activity.get().setTheme(R.style.Theme_Belriria)
        val host = NavHostFragment.create(graph)
        activity.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        return host
    }

    /** Opens the shop on [destination] from another screen as the app does, and returns it once shown. */
    fun openShop(destination: ShopActivityStartDestination, mode: ShopActivityMode = ShopActivityMode.DASHBOARD): ShopActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        from.startShopActivity(destination, mode)
        return Robolectric.buildActivity(ShopActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    /** Whether the backend counts the user as pro. */
    fun isPro(): Boolean = runBlocking { users.fetchUser().first().isPro }

    fun close() {
        app.close()
        stub.stop()
    }
}

/** The texts of the views shown under this one. */
fun View.shownTexts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}
