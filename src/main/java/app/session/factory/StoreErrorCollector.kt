package app.session.factory

import com.belriria.student.feature.billing.store_error.StoreErrorFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Closes the store-error sheet each time its view model asks to. */
class StoreErrorCollector(
    private val fragment: StoreErrorFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.dismissEvents().collect { fragment.dismiss() }
    }
}
