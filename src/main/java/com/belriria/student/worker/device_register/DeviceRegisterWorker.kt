package com.belriria.student.worker.device_register

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.settings.flows.AppSettingsRepository
import com.belriria.student.push.PushNotificationService
import device.DeviceRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Registers the push token the work was given, else the stored one, for the signed-in user. With
 * no user or no token there is nothing to register; a failed registration is retried later.
 */
class DeviceRegisterWorker(
    context: Context,
    params: WorkerParameters,
    private val deviceRepository: DeviceRepository,
    private val appSettingsRepository: AppSettingsRepository,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val pushToken = inputData.getString(PushNotificationService.WORK_MANAGER_PUSH_TOKEN_KEY)
            ?: appSettingsRepository.getDeviceToken()
        if (pushToken.isBlank() || appSettingsRepository.getAuthToken().isBlank()) return Result.success()
        return deviceRepository.register(pushToken)
            .map { Result.success() }
            .catch { emit(Result.retry()) }
            .first()
    }

    class Factory(
        private val deviceRepository: DeviceRepository,
        private val appSettingsRepository: AppSettingsRepository,
    ) : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
            DeviceRegisterWorker(appContext, workerParameters, deviceRepository, appSettingsRepository)
    }
}
