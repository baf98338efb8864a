/*
 * Gives Dagger the system ClipboardManager, looked up through ContextCompat on the Context the
 * provider yields at each get(); the cast fails if the lookup returns null.
 */
package app.di

import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.ContextCompat
import dagger.internal.Factory
import javax.inject.Provider

class ClipboardManagerProvider(
    private val module: AppModule,
    private val contextProvider: Provider<out Context>
) : Factory<ClipboardManager> {

    override fun get(): ClipboardManager {
        val context = contextProvider.get()
        return ContextCompat.getSystemService(context, ClipboardManager::class.java) as ClipboardManager
    }
}
