package classroom.menu

import actions.ActionsProvider
import base.BaseView
import kotlinx.coroutines.flow.StateFlow

/** The classroom menu: its entries, each chosen entry sent back as an action. */
interface ClassroomMenuViewModel : BaseView, ActionsProvider<ClassroomMenuItem> {
    val menuItems: StateFlow<List<ClassroomMenuItem>>

    fun onMenuItemClicked(item: ClassroomMenuItem)
}
