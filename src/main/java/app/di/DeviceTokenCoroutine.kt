/*
 * Reads the device token once from the settings flow, or returns an empty string when the result
 * is null.
 */
package app.di

import app.settings.flows.AppSettingsRepository
import kotlinx.coroutines.flow.firstOrNull

class DeviceTokenCoroutine(
    private val sessionStorage: AppSettingsRepository,
)
{

    suspend fun `invoke`() = sessionStorage.deviceToken().firstOrNull() ?: ""

}
