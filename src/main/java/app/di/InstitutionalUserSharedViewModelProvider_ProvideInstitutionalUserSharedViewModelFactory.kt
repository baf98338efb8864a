/*
 * Scopes the institutional user view model to an activity's ViewModelStore, so every fragment that
 * passes the same activity gets one instance that outlives each single fragment.
 */
package app.di

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.institutionaluser.InstitutionalUserSharedViewModel
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The activity-level store is paired with ActivityViewModelFactoryAdapter rather than the fragment
 * adapter.
 */
object InstitutionalUserSharedViewModelProvider_ProvideInstitutionalUserSharedViewModelFactory {
    /** The view model [activity] shares with its institutional screens, kept in its store. */
    @JvmStatic
    fun provideInstitutionalUserSharedViewModel(activity: FragmentActivity, provider: Provider<*>): InstitutionalUserSharedViewModel =
        Preconditions.checkNotNullFromProvides(
            ViewModelProvider(activity, ActivityViewModelFactoryAdapter(provider)).get(InstitutionalUserSharedViewModel::class.java)
        )
}
