/*
 * Lists the student's classes from the view model's items flow and sends taps back to it.
 * viewTypeOf and createViewHolder share the numbers 0 to 2 for class rows, the join row and
 * placeholders. The view model's onStart follows the fragment's onStart. The view model must be
 * set before onCreateView, which reads it.
 */
package com.belriria.student.feature.classroom.class_list

import adapters.ItemAdapterFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import choice.dialog.binding.FragmentClassroomClassListBinding
import choice.dialog.binding.ItemClassroomClassBinding
import choice.dialog.binding.ItemClassroomJoinButtonBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import recycler.AdapterConfig
import recycler.BindingViewHolder
import recycler.RecyclerViewUtils

/** The Classroom tab: the student's classes, each opening its classroom, and the way to join one. */
class ClassroomClassListFragment : BaseFragment() {
    override lateinit var viewModel: ClassroomClassListViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentClassroomClassListBinding>(
            inflater, R.layout.fragment_classroom_class_list, container, false
        ).also { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            RecyclerViewUtils.setupAdapter(
                binding.recyclerView,
                viewLifecycleOwner.lifecycleScope,
                viewModel.items,
                AdapterConfig(ItemAdapterFactory(), ::createViewHolder, ::viewTypeOf)
            )
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeBaseEvents(viewModel.baseActions)
    }

    override fun onStart() {
        super.onStart()
        // On first showing, this comes after onViewCreated, so observeBaseEvents has already been
        // called when loading starts.
        viewModel.onStart()
    }

    private fun viewTypeOf(item: ClassroomClassListItem): Int = when (item) {
        is ClassroomClassListItem.ClassItem -> 0
        // NoClass is an object and matches by equality; the other two kinds match by type.
        ClassroomClassListItem.NoClass -> 1
        is ClassroomClassListItem.NoMission -> 2
    }

    private fun createViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // View type 2, the NoMission placeholder, falls to else and gets the shimmer layout.
        val layout = when (viewType) {
            0 -> R.layout.item_classroom_class
            1 -> R.layout.item_classroom_join_button
            else -> R.layout.item_classroom_class_shimmer
        }
        // Only ClassItem rows open a classroom from this listener; any other item passed to it is
        // ignored.
        val holder = BindingViewHolder(parent, layout, clickListener = { item, _ ->
            if (item is ClassroomClassListItem.ClassItem) viewModel.onClassClicked(item)
        })
        // One listener serves both places where joining is offered: the button inside a class row
        // and the join row itself. The safe casts leave the shimmer binding untouched.
        val join = View.OnClickListener { viewModel.onJoinClicked() }
        (holder.binding as? ItemClassroomClassBinding)?.includedButton?.onClick = join
        (holder.binding as? ItemClassroomJoinButtonBinding)?.onClick = join
        return holder
    }
}
