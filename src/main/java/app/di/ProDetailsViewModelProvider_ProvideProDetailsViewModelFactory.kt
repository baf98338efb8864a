/*
 * Supplies the pro details screen with its view model, kept in the fragment's ViewModelStore.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.prodetails.ProDetailsViewModelImpl
import com.belriria.student.feature.dashboard.settings.pro_details.ProDetailsFragment
import dagger.internal.Preconditions
import javax.inject.Provider
import prodetails.ProDetailsViewModel

/**
 * [provider] is taken as Provider<*>, so its element type is not checked here; the stored instance
 * is keyed on ProDetailsViewModelImpl and reused on later calls with the same fragment.
 */
object ProDetailsViewModelProvider_ProvideProDetailsViewModelFactory {
    /** The pro details screen's view model, kept in the fragment's store. */
    @JvmStatic
    fun provideProDetailsViewModel(
        module: ProDetailsModule,
        fragment: ProDetailsFragment,
        provider: Provider<*>
    ): ProDetailsViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(ProDetailsViewModelImpl::class.java)
    )
}
