package app.di

import android.content.Context
import androidx.annotation.StringRes

/**
 * The module of the API clients. Base URLs and keys are string resources (`values/services.xml`),
 * read from [context].
 */
class NetworkModule(private val context: Context) {
    fun string(@StringRes id: Int): String = context.getString(id)
}
