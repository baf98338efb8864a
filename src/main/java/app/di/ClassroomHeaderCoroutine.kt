/*
 * Copies the first auth token value into the shared header holder. When that value is null, the
 * holder's earlier content stays as it was and invoke returns null.
 */
package app.di

import app.settings.flows.AppSettingsRepository
import kotlinx.coroutines.flow.firstOrNull

class ClassroomHeaderCoroutine(
    private val sessionStorage: AppSettingsRepository,
    private val headerRef: kotlin.jvm.internal.Ref.ObjectRef<String>,
)
{

        suspend fun `invoke`() = sessionStorage.authToken().firstOrNull()?.let {
            headerRef.element = it
        }
}
