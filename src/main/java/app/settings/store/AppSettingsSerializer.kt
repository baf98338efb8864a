/*
 * Converts AppSettings to and from JSON for a DataStore Serializer. readFrom and writeTo both run
 * on the IO dispatcher and use Gson with UTF-8 text, and stored data that cannot be parsed falls
 * back to defaultValue.
 */
package app.settings.store

import androidx.datastore.core.Serializer
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppSettingsSerializer : Serializer<AppSettings> {
    /**
     * Each read of this property builds a new AppSettings(), so callers never share one default
     * instance.
     */
    override val defaultValue: AppSettings
        get() = AppSettings()

    override suspend fun readFrom(input: InputStream): AppSettings {
        return withContext(Dispatchers.IO) {
            try {
                // The whole stream is read into memory before parsing; only JsonParseException is
                // caught, so other failures reach the caller.
                Gson().fromJson(input.readBytes().decodeToString(), AppSettings::class.java)
            } catch (jsonException: JsonParseException) {
                jsonException.printStackTrace()
                defaultValue
            }
        }
    }

    override suspend fun writeTo(t: AppSettings, output: OutputStream) {
        withContext(Dispatchers.IO) {
            output.write(Gson().toJson(t).encodeToByteArray())
        }
    }
}
