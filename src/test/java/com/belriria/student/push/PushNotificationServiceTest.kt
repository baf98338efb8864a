package com.belriria.student.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import api.DeviceApi
import api.StandInApp
import api.UserApi
import base.ScreenTestApp
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.worker.device_register.DeviceRegisterWorker
import com.belriria.student.worker.runWork
import com.belriria.student.worker.device_register.DeviceRegisterWorkerFactory
import com.belriria.student.worker.verify_pending_purchase.VerifyPendingPurchaseWorker
import com.google.common.collect.ImmutableMap
import com.google.firebase.messaging.RemoteMessage
import dagger.internal.Provider
import device.DeviceRepositoryImpl
import devicework.DeviceRegisterWorkScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import push.PushNotificationPresenterImpl
import stubs.BackendStub
import user.UserRepositoryImpl
import usersettings.UserSettingsRepositoryImpl
import workerfactory.DelegatingWorkerFactory

/** The push service as its subcomponent sets it up, on the backend stand-in and WorkManager's test driver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class PushNotificationServiceTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val stub = BackendStub(0).start()
    private val app by lazy { StandInApp(stub, folder.root) }
    private val context: Context = RuntimeEnvironment.getApplication()
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val deviceRepository by lazy {
        DeviceRepositoryImpl(app.retrofit.create(DeviceApi::class.java), app.appSettings, "Pixel 8")
    }
    private val service by lazy {
        // The worker factories as AppComponentImpl.inject hands them to the Application.
        val workerFactory = DelegatingWorkerFactory(
            ImmutableMap.of(
                VerifyPendingPurchaseWorker::class.java,
                Provider { error("not run here") },
                DeviceRegisterWorker::class.java,
                DeviceRegisterWorkerFactory({ deviceRepository }, { app.appSettings })
            )
        )
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setWorkerFactory(workerFactory).setExecutor(SynchronousExecutor()).build()
        )
        (context as ScreenTestApp).inject(PushNotificationService::class.java) {
            it.pushNotificationPresenter =
                PushNotificationPresenterImpl(context, NotificationManagerCompat.from(context)) { false }
            it.deviceRepository = deviceRepository
            it.appSettingsRepository = app.appSettings
            it.deviceRegisterWorkScheduler = DeviceRegisterWorkScheduler(WorkManager.getInstance(context))
            it.serviceScope = serviceScope
        }
        Robolectric.buildService(PushNotificationService::class.java).create().get()
    }

    @After
    fun stop() {
        app.close()
        stub.stop()
    }

    @Test
    fun messageIsShownAsNotificationThatOpensTheApp() {
        service.onMessageReceived(
            RemoteMessage(bundleOf("notification_id" to "7", "subject" to "Time to learn", "message" to "Your lesson waits"))
        )

        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(7)
        assertEquals("Time to learn", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Your lesson waits", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals(PushNotificationPresenterImpl.CHANNEL_ID, notification.channelId)
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Intent.ACTION_MAIN, opened.action)
        assertEquals(context.packageName, opened.`package`)
    }

    @Test
    fun messageWithoutSubjectIsTitledWithTheAppName() {
        service.onMessageReceived(RemoteMessage(bundleOf("message" to "Hello")))

        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(0)
        assertEquals("Belriria", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
    }

    @Test
    fun newTokenOfSignedInUserIsRegisteredThroughTheBackend() = runBlocking {
        signIn()

        service.onNewToken("push-token-1")
        serviceScope.coroutineContext.job.children.toList().joinAll()

        assertEquals("push-token-1", app.appSettings.getDeviceToken())
    }

    @Test
    fun failedRegistrationIsScheduledAndTheWorkRegistersTheNewToken() = runBlocking {
        app.appSettings.setAuthToken("expired-token")

        service.onNewToken("push-token-2")
        serviceScope.coroutineContext.job.children.toList().joinAll()
        val work = WorkManager.getInstance(context)
            .getWorkInfosForUniqueWork(DeviceRegisterWorkScheduler.WORK_NAME).get().single()
        assertEquals("", app.appSettings.getDeviceToken())

        signIn()

        assertEquals(WorkInfo.State.SUCCEEDED, runWork(context, work.id))
        assertEquals("push-token-2", app.appSettings.getDeviceToken())
    }

    private suspend fun signIn() {
        UserRepositoryImpl(
            app.database.getUserDao(), app.retrofit.create(UserApi::class.java),
            UserSettingsRepositoryImpl(app.retrofit.create(api.UserSettingsApi::class.java), app.userSettingsStore),
            app.appSettings
        ).login(true, null, "fb-access-token", AuthenticationProvider.FACEBOOK, "device-9", "de", false, false, false, false, null)
            .first()
    }
}
