/*
 * Supplies the classroom API URL through the module's string lookup.
 */
package app.di

import com.belriria.student.R
import dagger.internal.Factory

class ClassroomUrlProvider(
    private val module: NetworkModule
) : Factory<String> {
    override fun get(): String = module.string(R.string.classroom_api_url)
}
