/*
 * Supplies the profile fragment with its view model.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.feature.profile.ProfileViewModel
import app.feature.profile.ProfileViewModelImpl
import com.belriria.student.feature.dashboard.profile.ProfileFragment
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Unlike the other provide methods in these files, this one takes no module argument; the result
 * is returned as the ProfileViewModel interface, and checkNotNullFromProvides throws
 * NullPointerException on null.
 */
object ProfileViewModelProvider {
    /** The fragment's ViewModelStore keeps one ProfileViewModelImpl; [provider] builds it when there is none. */
    @JvmStatic
    fun provideViewModel(fragment: ProfileFragment, provider: Provider<ProfileViewModelImpl>): ProfileViewModel =
        Preconditions.checkNotNullFromProvides(
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(ProfileViewModelImpl::class.java)
        )
}
