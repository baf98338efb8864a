/*
 * Supplies the system keyboard service, fetched from the Application on each get.
 */
package app.di

import android.app.Application
import android.content.Context
import android.view.inputmethod.InputMethodManager
import javax.inject.Provider
import dagger.internal.Factory

class InputMethodManagerProvider(
    private val module: AppModule,
    private val applicationProvider: Provider<Application>
) : Factory<InputMethodManager> {
    /**
     * The non-null cast throws if getSystemService ever returns null for this key.
     */
    override fun get(): InputMethodManager =
        applicationProvider.get().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
