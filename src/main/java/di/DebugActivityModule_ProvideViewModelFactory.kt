/*
 * Gives the debug activity its user logger from the activity's view model store.
 */
package di

import androidx.lifecycle.ViewModelProvider
import app.di.ActivityViewModelFactoryAdapter
import app.userlog.UserLogger
import app.userlog.UserLoggerImpl
import com.belriria.student.feature.debug.DebugActivity
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Callers see only the UserLogger interface; a later request from the same activity returns the
 * stored instance rather than a new one.
 */
object DebugActivityModule_ProvideViewModelFactory {
    /** The debug activity's view model, kept in the activity's store. */
    @JvmStatic
    fun provideViewModel(activity: DebugActivity, provider: Provider<*>): UserLogger =
        Preconditions.checkNotNullFromProvides(
            ViewModelProvider(activity, ActivityViewModelFactoryAdapter(provider)).get(UserLoggerImpl::class.java)
        )
}
