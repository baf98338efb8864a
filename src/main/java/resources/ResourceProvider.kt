package resources

import android.content.Context
import androidx.annotation.StringRes
import javax.inject.Provider

/**
 * Looks strings up in the context [context] gives at each call, so a view model sees the language
 * of the context DI hands in at that moment.
 */
class ResourceProvider(private val context: Provider<Context>) {
    fun getString(@StringRes id: Int): String = context.get().getString(id)

    /** The app's package, which the intents of its own screens name. */
    val packageName: String get() = context.get().packageName

    fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any): String =
        context.get().getString(id, *formatArgs)
}
