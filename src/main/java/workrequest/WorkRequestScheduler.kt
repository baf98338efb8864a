package workrequest

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.belriria.student.worker.verify_pending_purchase.VerifyPendingPurchaseWorker

/**
 * Verifies the store's pending purchases in the background, once the network is there. While a
 * verification waits or runs, another request is dropped.
 */
class WorkRequestScheduler(private val workManager: WorkManager) {

    fun enqueue() {
        workManager.enqueueUniqueWork(
            WORK_NAME,
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<VerifyPendingPurchaseWorker>()
                .setConstraints(Constraints(requiredNetworkType = NetworkType.CONNECTED))
                .build()
        )
    }

    companion object {
        const val WORK_NAME = "verify_pending_purchase"
    }
}
