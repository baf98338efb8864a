/*
 * Reads the stored system language once and returns its code. first throws NoSuchElementException
 * if the flow completes without emitting a value.
 */
package app.di

import app.settings.flows.AppSettingsRepository
import kotlinx.coroutines.flow.first

class SystemLanguageCodeCoroutine(
    private val sessionStorage: AppSettingsRepository,
)
{
    suspend fun `invoke`(): String = sessionStorage.systemLanguage().first().code
}
