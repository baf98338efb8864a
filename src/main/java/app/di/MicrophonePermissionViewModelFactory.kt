/*
 * Provides the microphone permission view model scoped to MicrophonePermissionFragment. get
 * resolves the fragment from its provider and passes it, with the implementation provider, to
 * provideViewModel, which can also be called directly with an existing fragment.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionFragment
import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionViewModel
import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionViewModelImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class MicrophonePermissionViewModelFactory(
    private val fragmentProvider: Provider<MicrophonePermissionFragment>,
    private val providerProvider: Provider<MicrophonePermissionViewModelImpl>,
) : Factory<MicrophonePermissionViewModel> {

    override fun get(): MicrophonePermissionViewModel =
        provideViewModel(fragmentProvider.get(), providerProvider)

    companion object {
        // ViewModelProvider returns the MicrophonePermissionViewModelImpl already in the
        // fragment's store when there is one. Only otherwise is the adapter-wrapped provider asked
        // for a new instance, and the result is null-checked before it is exposed through the
        // interface.
        @JvmStatic
        fun provideViewModel(fragment: MicrophonePermissionFragment, provider: Provider<MicrophonePermissionViewModelImpl>): MicrophonePermissionViewModel =
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(MicrophonePermissionViewModelImpl::class.java).also { Preconditions.checkNotNullFromProvides(it) }
    }
}
