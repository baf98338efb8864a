package workerfactory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * The WorkerFactory the app hands to WorkManager: each worker class is built by the factory mapped
 * to it, with its dependencies. For any other class it answers null, and WorkManager builds that
 * worker itself.
 */
class DelegatingWorkerFactory(
    private val workerFactories: Map<Class<out ListenableWorker>, Provider<out WorkerFactory>>,
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = workerFactories.entries
        .find { it.key.name == workerClassName }
        ?.value?.get()
        ?.createWorker(appContext, workerClassName, workerParameters)
}
