package app.di

import app.settings.flows.AppSettingsRepository2
import kotlinx.coroutines.flow.firstOrNull

class AuthTokenCoroutine(
    private val sessionStorage: AppSettingsRepository2,
)
{

    /**
     * A missing token and a flow that ends without emitting both yield an empty string.
     */
    suspend fun `invoke`() = sessionStorage.authToken().firstOrNull() ?: ""
}
