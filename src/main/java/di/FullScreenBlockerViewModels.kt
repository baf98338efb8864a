/*
 * Supplies the view models of two blocking screens: the VeltaRex activity's, kept in the
 * activity's store, and the version-update screen's, kept in the store of whatever fragment is
 * passed in.
 */
package di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityViewModelFactoryAdapter
import app.di.UpdateVersionModule
import app.di.ViewModelFactoryAdapter
import app.veltarex.VeltaRexViewModel
import app.veltarex.VeltaRexSubcomponent
import com.belriria.student.feature.full_screen_blocker.VeltaRexActivity
import dagger.internal.Preconditions
import javax.inject.Provider
import updateversion.UpdateVersionViewModel
import updateversion.UpdateVersionViewModelImpl

/**
 * Looks up VeltaRexViewModel in the activity's store and returns it as a VeltaRexSubcomponent; the
 * provider runs only when none is stored.
 */
object VeltaRexViewModelFactory_ProvideVeltaRexViewModelFactory {
    @JvmStatic
    fun provideVeltaRexViewModel(activity: VeltaRexActivity, provider: Provider<VeltaRexViewModel>): VeltaRexSubcomponent =
        Preconditions.checkNotNullFromProvides(
            ViewModelProvider(activity, ActivityViewModelFactoryAdapter(provider)).get(VeltaRexViewModel::class.java)
        )
}

/**
 * Any fragment may be passed; its store holds one UpdateVersionViewModelImpl.
 */
object UpdateVersionViewModelProvider_ProvideUpdateViewViewModelFactory {
    @JvmStatic
    fun provideUpdateVersionViewModel(
        module: UpdateVersionModule,
        fragment: Fragment,
        provider: Provider<UpdateVersionViewModelImpl>
    ): UpdateVersionViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(UpdateVersionViewModelImpl::class.java)
    )
}
