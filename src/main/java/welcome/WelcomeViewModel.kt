package welcome

import base.BaseView

/** What the welcome screen needs of its view model. */
interface WelcomeViewModel : BaseView {
    fun onJoinDemoClassroomClick()
}
