/*
 * Fetches the family-product info sheet's view model from the fragment's store under
 * FamilyProductInfoViewModelImpl's class and returns it as the interface.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.billing.family_product_info.FamilyProductInfoFragment
import dagger.internal.Preconditions
import familyproduct.FamilyProductInfoViewModel
import familyproduct.FamilyProductInfoViewModelImpl
import javax.inject.Provider

/**
 * The provider is typed as the interface while the store key is the implementation class. Repeat
 * calls reuse the stored instance.
 */
object FamilyProductInfoViewModelFactory {
    /** The family-product info sheet's view model, kept in the fragment's store. */
    @JvmStatic
    fun provideFamilyProductInfoViewModel(
        module: FamilyProductInfoModule,
        fragment: FamilyProductInfoFragment,
        provider: Provider<out FamilyProductInfoViewModel>
    ): FamilyProductInfoViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(FamilyProductInfoViewModelImpl::class.java)
    )
}
