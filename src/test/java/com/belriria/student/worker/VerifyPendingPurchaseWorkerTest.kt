/*
 * Tests the pending-purchase verification work from enqueue to outcome. Each test starts a
 * BackendStub and builds a StandInApp on a temporary folder, with a UserRepositoryImpl over its
 * database, retrofit and settings. runScheduledWork builds the worker factory from providers,
 * installs a synchronous test WorkManager, enqueues through WorkRequestScheduler and runs the
 * unique work once. One test signs in and expects the purchase verified, acknowledged and the user
 * pro. The other fails the verification and expects one recorded exception, an unacknowledged
 * purchase and the work enqueued again.
 */
package com.belriria.student.worker

import analytics.Analytics
import analytics.AnalyticsEvent
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import api.ProductApi
import api.StandInApp
import api.UserApi
import app.billing.BillingViewModel
import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.worker.device_register.DeviceRegisterWorker
import com.belriria.student.worker.verify_pending_purchase.VerifyPendingPurchaseWorker
import com.belriria.student.worker.verify_pending_purchase.VerifyPendingPurchaseWorkerFactory
import com.google.common.collect.ImmutableMap
import crashlytics.CrashlyticsLogger
import dagger.internal.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import price.PriceAdapterImpl
import stubs.BackendStub
import stubs.PlayStoreStandIn
import user.UserRepositoryImpl
import usersettings.UserSettingsRepositoryImpl
import workerfactory.DelegatingWorkerFactory
import workrequest.WorkRequestScheduler

/** The pending-purchase worker on WorkManager's test driver, against the Play Store and backend stand-ins. */
@RunWith(RobolectricTestRunner::class)
class VerifyPendingPurchaseWorkerTest {
    /**
     * JUnit creates the folder before each test method and deletes it afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val stub = BackendStub(0).start()
    /**
     * Lazy because the folder's root only exists once the rule has run, which is after field
     * initialisers.
     */
    private val app by lazy { StandInApp(stub, folder.root) }
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Collects what the CrashlyticsLogger built in runScheduledWork receives; the failure test
     * expects exactly one entry.
     */
    private val recorded = ArrayList<Throwable>()
    private val userRepository by lazy {
        UserRepositoryImpl(
            app.database.getUserDao(), app.retrofit.create(UserApi::class.java),
            UserSettingsRepositoryImpl(app.retrofit.create(api.UserSettingsApi::class.java), app.userSettingsStore),
            app.appSettings
        )
    }

    @After
    fun stop() {
        // The app is closed before the stub it talks to is stopped.
        app.close()
        stub.stop()
    }

    /** Runs the work WorkRequestScheduler enqueues, with the worker factories as AppComponentImpl hands them on. */
    private fun runScheduledWork(): WorkInfo.State {
        // Every argument is a lambda provider, so each dependency is only built when the factory
        // creates the worker.
        val factory = VerifyPendingPurchaseWorkerFactory(
            {
                BillingViewModel(app.retrofit.create(ProductApi::class.java), PlayStoreBillingClient(RuntimeEnvironment.getApplication()), PriceAdapterImpl())
            },
            { userRepository },
            { object : CrashlyticsLogger { override fun recordException(throwable: Throwable) { recorded.add(throwable) } } },
            { object : Analytics { override fun log(vararg events: AnalyticsEvent, forceSend: Boolean) = Unit } },
            { app.appSettings }
        )
        // Maps each worker class to its factory; the DeviceRegisterWorker provider throws if
        // called, so building that worker in these tests fails the run.
        val workerFactory = DelegatingWorkerFactory(
            ImmutableMap.of(
                VerifyPendingPurchaseWorker::class.java, factory,
                DeviceRegisterWorker::class.java, Provider { error("not run here") }
            )
        )
        // SynchronousExecutor runs WorkManager's own tasks on the calling thread; the test
        // WorkManager must be installed before getInstance below.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setWorkerFactory(workerFactory).setExecutor(SynchronousExecutor()).build()
        )
        val workManager = WorkManager.getInstance(context)
        WorkRequestScheduler(workManager).enqueue()
        // Exactly one work item must exist under the scheduler's unique name, or single throws.
        return runWork(context, workManager.getWorkInfosForUniqueWork(WorkRequestScheduler.WORK_NAME).get().single().id)
    }

    @Test
    fun paidPendingPurchaseIsVerifiedAndTheUserTurnsPro() = runBlocking {
        // Signs the user in so the backend accepts the verification; first waits for the login to
        // emit.
        userRepository.login(true, null, "fb-access-token", AuthenticationProvider.FACEBOOK, "device-5", "de", false, false, false, false, null)
            .first()
        // Records a pro_lifetime purchase and returns its token for the acknowledgement checks.
        val token = PlayStoreStandIn.recordPurchase("pro_lifetime")

        assertEquals(WorkInfo.State.SUCCEEDED, runScheduledWork())

        assertTrue(userRepository.getUser().isPro)
        assertTrue(PlayStoreStandIn.isAcknowledged(token))
    }

    @Test
    fun failedVerificationIsRecordedAndRetried() = runBlocking {
        // Makes verification fail: the worker records the exception and retries, which runWork
        // reports as ENQUEUED after the first attempt.
        app.appSettings.setAuthToken("expired-token")
        val token = PlayStoreStandIn.recordPurchase("pro_lifetime")

        assertEquals(WorkInfo.State.ENQUEUED, runScheduledWork())

        assertEquals(1, recorded.size)
        assertFalse(PlayStoreStandIn.isAcknowledged(token))
    }
}
