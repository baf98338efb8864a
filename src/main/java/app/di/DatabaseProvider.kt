/*
 * Builds the app's Room database with the application context and an injected TypeConverters
 * instance, which Room uses for converters marked as provided.
 */
package app.di

import android.app.Application
import androidx.room.Room
import com.belriria.student.persistence.BelririaDatabase
import converters.TypeConverters
import dagger.internal.Factory
import javax.inject.Provider

class DatabaseProvider(
    private val module: DatabaseModule,
    private val applicationProvider: Provider<Application>,
    private val typeConvertersProvider: Provider<TypeConverters>
) : Factory<BelririaDatabase> {
    override fun get(): BelririaDatabase =
        Room.databaseBuilder(applicationProvider.get(), BelririaDatabase::class.java, DATABASE_NAME)
            .addTypeConverter(typeConvertersProvider.get())
            .build()

    private companion object {
        // This is the file name on disk. Changing it makes Room open a different, empty database.
        const val DATABASE_NAME = "belriria.db"
    }
}
