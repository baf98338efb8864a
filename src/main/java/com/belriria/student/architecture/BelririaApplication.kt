/*
 * Starts the app process. It first initializes Firebase and the Facebook SDK. It then builds the
 * Dagger component and uses it to fill the lateinit fields. Those fields are then used to apply
 * the UI mode, log app time across the process lifecycle, create the push notification channel,
 * start AppsFlyer and enqueue scheduled work. WorkManager builds its workers through the injected
 * factory.
 */
package com.belriria.student.architecture

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.Configuration
import app.di.AppModule
import app.di.CryptoModule
import app.di.DatabaseModule
import app.di.NetworkModule
import app.injection.AppComponentImpl
import com.appsflyer.AppsFlyerLib
import com.belriria.student.R
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.launch
import push.PushNotificationPresenter
import timelogger.AppTimeLogger
import uimode.UiModeSwitcher
import workerfactory.DelegatingWorkerFactory

/**
 * The app: builds the Dagger root and injects itself from it; activities, fragments and the push
 * service are injected from [injector], and WorkManager builds the workers through [workerFactory].
 */
open class BelririaApplication : Application(), HasAndroidInjector, Configuration.Provider {
    lateinit var injector: DispatchingAndroidInjector<Any>
    lateinit var appTimeLogger: AppTimeLogger
    lateinit var pushNotificationPresenter: PushNotificationPresenter
    lateinit var workerFactory: DelegatingWorkerFactory
    lateinit var uiModeSwitcher: UiModeSwitcher
    lateinit var appsFlyerAnalytics: AppsFlyerLib

    override fun onCreate() {
        super.onCreate()
        // Where the libraries' init providers have not run (a host that starts none), they start here.
        FirebaseApp.initializeApp(this)
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        val component = AppComponentImpl(AppModule(this), CryptoModule(), NetworkModule(this), DatabaseModule(), this)
        // Fills the lateinit fields. Every step below reads one of them, so injection must come
        // first.
        component.inject(this)
        // Runs in the process lifecycle scope, so applyUiMode can suspend without holding up
        // onCreate.
        ProcessLifecycleOwner.get().lifecycleScope.launch { uiModeSwitcher.applyUiMode() }
        // The time logger receives the whole process's lifecycle events, not those of a single
        // activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appTimeLogger)
        pushNotificationPresenter.createNotificationChannel()
        // The AppsFlyer dev key comes from resources; null means no conversion listener is
        // registered.
        appsFlyerAnalytics.init(getString(R.string.appsflyer_dev_key), null, this)
        appsFlyerAnalytics.start(this)
        // Enqueues the scheduled work that the component builds.
        AppComponentImpl.createWorkRequestScheduler(component).enqueue()
    }

    override fun androidInjector(): AndroidInjector<Any> = injector

    /**
     * WorkManager reads this when it initializes, so workerFactory must already be injected by
     * then.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
