/*
 * Dagger factory: each get() builds a new clipboard wrapper from the clipboard manager and the
 * vibration helper, both drawn from their providers.
 */
package clipboard

import android.content.ClipboardManager
import dagger.internal.Factory
import javax.inject.Provider
import vibration.VibrationHelper

class ClipboardManagerWrapperImplFactory(
    private val clipboardManagerProvider: Provider<ClipboardManager>,
    private val vibrationHelperProvider: Provider<VibrationHelper>
) : Factory<ClipboardManagerWrapperImpl> {
    override fun get(): ClipboardManagerWrapperImpl =
        ClipboardManagerWrapperImpl(clipboardManagerProvider.get(), vibrationHelperProvider.get())
}
