package com.belriria.student.worker.verify_pending_purchase

import analytics.Analytics
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.billing.BillingViewModel
import app.settings.flows.AppSettingsRepository
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import user.UserRepository

/**
 * Verifies with the backend the purchases the store holds paid but unacknowledged, then reloads
 * the user so that its paid state shows. Without a signed-in user there is nothing to verify; a
 * failure is recorded and retried later.
 */
class VerifyPendingPurchaseWorker(
    context: Context,
    params: WorkerParameters,
    private val productRepository: BillingViewModel,
    private val userRepository: UserRepository,
    private val crashlytics: CrashlyticsLogger,
    private val appSettingsRepository: AppSettingsRepository,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        if (appSettingsRepository.getAuthToken().isBlank()) return Result.success()
        return try {
            if (productRepository.verifyPendingPurchases().isNotEmpty()) userRepository.fetchUser().first()
            Result.success()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Exception) {
            crashlytics.recordException(error)
            Result.retry()
        }
    }

    /** [analytics] is handed in by the Dagger factory; verification logs no event of its own. */
    class Factory(
        private val productRepository: BillingViewModel,
        private val userRepository: UserRepository,
        private val crashlytics: CrashlyticsLogger,
        @Suppress("unused") analytics: Analytics,
        private val appSettingsRepository: AppSettingsRepository,
    ) : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
            VerifyPendingPurchaseWorker(
                appContext, workerParameters, productRepository, userRepository, crashlytics, appSettingsRepository
            )
    }
}
