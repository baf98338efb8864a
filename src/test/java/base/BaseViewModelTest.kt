/*
 * Tests BaseViewModel.processErrors on an anonymous subclass whose crash logger records every
 * throwable and whose user repository throws on any call. Both tests show that the error is logged
 * and not rethrown out of the collection. Whether it is queued on baseActions as an Error depends
 * on the onError handler's result: true queues it with its job name and retry, false does not.
 * Values the handler emits are passed on downstream.
 */
package base

import android.os.Looper
import crashlytics.CrashlyticsLogger
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import user.UserRepository

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    private val recorded = mutableListOf<Throwable>()
    private val viewModel = object : BaseViewModel(
        crashlytics = object : CrashlyticsLogger {
            override fun recordException(throwable: Throwable) {
                recorded += throwable
            }
        },
        userRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserRepository::class.java)) { _, _, _ -> error("unused") } as UserRepository,
    ) {}
    private val error = IllegalStateException("offline")

    @Test
    fun errorOfNamedJobReachesHandlerAndLoggerAndRetryRunsTheJobAgain() = runBlocking {
        val handled = mutableListOf<Throwable>()
        var runs = 0
        // A lateinit var lets the retry lambda call load itself, so a retry repeats the whole
        // collection, error handling included.
        lateinit var load: suspend () -> Unit
        load = {
            viewModel.processErrors(flow<Int> { runs++; throw error }) {
                onError { _, e -> handled += e; true }
                retry("load") { load() }
            }.collect()
        }
        load()
        assertEquals(listOf(error), handled)
        assertEquals(listOf(error), recorded)

        val shown = viewModel.baseActions.first() as BaseAction.Error
        assertEquals("load", shown.job)
        // The retry runs through the main looper, so the looper must be idled before runs reaches
        // 2.
        shown.retry!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, runs)
        assertEquals(listOf(error, error), handled)
    }

    @Test
    fun errorItsHandlerDealtWithIsNotShownAndWhatItEmitsGoesOn() = runBlocking {
        val values = viewModel.processErrors(flow { emit(1); throw error }) {
            onError { collector, _ -> collector.emit(0); false }
        }.toList()
        // 1 comes from the flow and 0 from the handler after the throw; the flow then ends
        // normally instead of failing.
        assertEquals(listOf(1, 0), values)
        assertEquals(listOf(error), recorded)

        // Nothing was queued before this marker.
        viewModel.baseActions.send(BaseAction.Report(7))
        assertEquals(BaseAction.Report(7), viewModel.baseActions.first())
    }
}
