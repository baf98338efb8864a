/*
 * Supplies the backend base URL from string resources, read through the network module.
 */
package app.di

import com.belriria.student.R
import dagger.internal.Factory

class ApiBaseUrlProvider(
    private val module: NetworkModule
) : Factory<String> {
    override fun get(): String = module.string(R.string.api_base_url)
}
