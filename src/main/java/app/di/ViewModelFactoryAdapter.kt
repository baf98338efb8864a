package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Lets a ViewModelProvider build a screen's view model from its Dagger provider; the provider is
 * asked only when the store holds no instance yet.
 */
open class ViewModelFactoryAdapter<T>(private val provider: Provider<T>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = provider.get() as VM
}

/** The same factory where the store is the hosting activity's. */
class ActivityViewModelFactoryAdapter<T>(provider: Provider<T>) : ViewModelFactoryAdapter<T>(provider)
