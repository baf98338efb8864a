/*
 * Binding that exposes only the classroom menu's list, with a static inflate that builds it from
 * fragment_classroom_menu.
 */
package choice.dialog.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.belriria.student.R

/** Binding of fragment_classroom_menu. Slots: 0 the root, 1 the list of menu entries. */
class FragmentClassroomMenuBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 2) {
    @JvmField
    val recyclerView = bindings[1] as RecyclerView

    companion object {
        /**
         * Delegates to DataBindingUtil.inflate; the view is added to parent only when
         * attachToParent is true, and parent may be null when it is not.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentClassroomMenuBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_classroom_menu, parent, attachToParent)
    }
}
