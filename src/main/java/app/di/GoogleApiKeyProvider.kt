/*
 * Supplies the Google API key string through the module's string lookup.
 */
package app.di

import com.belriria.student.R
import dagger.internal.Factory

class GoogleApiKeyProvider(
    private val module: NetworkModule
) : Factory<String> {
    override fun get(): String = module.string(R.string.google_api_key)
}
