package devicework

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.belriria.student.worker.device_register.DeviceRegisterWorker

/**
 * Registers the device with the backend in the background, once the network is there. [data] may
 * carry the push token to register; without it the stored one is registered again. A request
 * replaces one still waiting.
 */
class DeviceRegisterWorkScheduler(private val workManager: WorkManager) {

    fun enqueue(data: Data = Data.EMPTY) {
        workManager.enqueueUniqueWork(
            WORK_NAME,
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<DeviceRegisterWorker>()
                .setInputData(data)
                .setConstraints(Constraints(requiredNetworkType = NetworkType.CONNECTED))
                .build()
        )
    }

    companion object {
        const val WORK_NAME = "device_register"
    }
}
