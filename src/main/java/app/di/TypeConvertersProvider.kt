/*
 * Builds the database type converters around the injected Gson instance.
 */
package app.di

import com.google.gson.Gson
import converters.TypeConverters
import dagger.internal.Factory
import javax.inject.Provider

class TypeConvertersProvider(
    private val module: DatabaseModule,
    private val gsonProvider: Provider<Gson>
) : Factory<TypeConverters> {
    override fun get(): TypeConverters = TypeConverters(gsonProvider.get())
}
