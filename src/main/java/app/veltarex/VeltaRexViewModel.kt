/*
 * Injectable view model that adds no behaviour; it hands both dependencies to BaseViewModel.
 */
package app.veltarex

import base.BaseViewModel
import crashlytics.CrashlyticsLogger
import user.UserRepository
import javax.inject.Inject

class VeltaRexViewModel @Inject constructor(
  crashlytics: CrashlyticsLogger,
  userRepository: UserRepository
) : BaseViewModel(crashlytics, userRepository), VeltaRexSubcomponent
