/*
 * Supplies a new default Gson, with no custom adapters, on each get().
 */
package app.di

import com.google.gson.Gson
import dagger.internal.Factory

class GsonProvider(
    private val module: NetworkModule
) : Factory<Gson> {
    override fun get(): Gson = Gson()
}
