/*
 * Builds a fresh data layer for each test against a BackendStub. One IO scope owns both
 * DataStores, and the Retrofit client sends each request through the app's interceptors with fixed
 * device values. close() must run when the test ends, so that the database closes and the
 * DataStores' scope stops. signedInRetrofit instead gives a client that adds only an Auth-Token
 * header.
 */
package api

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import app.di.CommonHeadersInterceptor
import app.settings.flows.AppSettingsRepository
import app.settings.store.AppSettingsSerializer
import com.belriria.student.network.error.ApiErrorInterceptor
import com.belriria.student.persistence.BelririaDatabase
import com.google.gson.Gson
import converters.TypeConverters
import java.io.File
import java.util.UUID
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import stubs.BackendStub

/**
 * The app's data layer as the tests need it: a Room database in memory, the two DataStores in
 * [directory], and the main API client (the app's headers and API-error interceptors) on [stub].
 */
class StandInApp(stub: BackendStub, directory: File) {
    /**
     * SupervisorJob keeps a failing child coroutine from cancelling the other DataStore's work;
     * close() cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * The database is in memory, so each instance starts empty and loses its data on close.
     */
    val database: BelririaDatabase =
        Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BelririaDatabase::class.java)
            .addTypeConverter(TypeConverters(Gson()))
            .build()

    /**
     * The second argument supplies a new random UUID string on every call.
     */
    val appSettings = AppSettingsRepository(
        DataStoreFactory.create(AppSettingsSerializer, scope = scope) { File(directory, "app_settings.json") }
    ) { UUID.randomUUID().toString() }

    /**
     * The files live in directory, so two instances on one directory share stored data.
     */
    val userSettingsStore = PreferenceDataStoreFactory.create(scope = scope) {
        File(directory, "user_settings.preferences_pb")
    }

    /**
     * The scalars converter comes before Gson, so String bodies stay raw and other types go
     * through Gson. The interceptors run in the order they are added: the headers first, then the
     * API-error handling.
     */
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(stub.url())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(
            OkHttpClient.Builder()
                .addInterceptor(
                    CommonHeadersInterceptor(
                        "com.belriria.student", "1.0", "Pixel 8", "127.0.0.1", Provider { false }, "35",
                        database.getUserDao(), appSettings
                    )
                )
                .addInterceptor(ApiErrorInterceptor(Gson()))
                .build()
        )
        .build()

    /**
     * Leaves the DataStore files in directory in place.
     */
    fun close() {
        database.close()
        // Cancelling the scope stops both DataStores after the database has closed.
        scope.cancel()
    }
}

/** A plain API client on [stub] that sends [token] as the signed-in user's Auth-Token. */
fun signedInRetrofit(stub: BackendStub, token: String): Retrofit = Retrofit.Builder().baseUrl(stub.url())
    .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create())
    .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Auth-Token", token).build()) }.build())
    .build()
