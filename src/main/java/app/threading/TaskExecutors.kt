/*
 * Wraps two executor services in four ExecutorWrapper fields and provides static thread checks
 * that test the current thread's name prefix or its looper. A failed check is logged through
 * Logger, so calls go on running on the wrong thread.
 */
package app.threading

import android.os.Build
import android.os.Looper
import app.logging.Logger
import java.util.concurrent.ExecutorService

class TaskExecutors(
    backgroundExecutorService: ExecutorService,
    blockingExecutorService: ExecutorService,
) {
    /**
     * backgroundTasks, backgroundCallbacks and immediateCallback all wrap the same
     * backgroundExecutorService instance.
     */
    val backgroundTasks = ExecutorWrapper(backgroundExecutorService)
    val backgroundCallbacks = ExecutorWrapper(backgroundExecutorService)
    val immediateCallback = ExecutorWrapper(backgroundExecutorService)
    val blockingTasks = ExecutorWrapper(blockingExecutorService)

    companion object ThreadAssertions {
        private var enforcement = false

        private val threadName
            get() = Thread.currentThread().name

        @JvmStatic
        fun disableEnforcement() {
            enforcement = false
        }

        @JvmStatic
        fun assertBackgroundThread() =
            checkThread(::isBackgroundThread) { "Must be called on a background thread, was called on $threadName." }

        @JvmStatic
        fun assertBlockingThread() =
            checkThread(::isBlockingThread) { "Must be called on a blocking thread, was called on $threadName." }

        @JvmStatic
        fun assertNotMainThread() =
            checkThread(::isNotMainThread) { "Must not be called on a main thread, was called on $threadName." }

        // These pass only when the thread name starts with the given prefix: a thread named
        // Firebase Background Thread #2 passes the background check, and the main thread passes
        // neither.
        private fun isBackgroundThread() = threadName.startsWith("Firebase Background Thread #")

        private fun isBlockingThread() = threadName.startsWith("Firebase Blocking Thread #")

        // From API 23 the main looper's isCurrentThread is used; earlier, the main looper is
        // compared with myLooper, which is null on threads without a looper, so those count as not
        // main.
        private fun isNotMainThread() =
            if (Build.VERSION.SDK_INT >= 23) {
                !Looper.getMainLooper().isCurrentThread
            } else {
                Looper.getMainLooper() != Looper.myLooper()
            }

        // A failed check is only logged, never thrown.
        private fun checkThread(isCorrectThread: () -> Boolean, failureMessage: () -> String) {
            // The message lambda runs only when the check fails, so the string is built only then.
            if (!isCorrectThread()) {
                Logger.instance.log(failureMessage(), null)
            }
        }
    }
}
