/*
 * Reads the auth token once from the settings flow and falls back to an empty string when the
 * result is null.
 */
package app.di

import app.settings.flows.AppSettingsRepository
import kotlinx.coroutines.flow.firstOrNull

class AuthTokenCoroutine(
    private val sessionStorage: AppSettingsRepository,
)
{

    suspend fun `invoke`() = sessionStorage.authToken().firstOrNull() ?: ""
}
