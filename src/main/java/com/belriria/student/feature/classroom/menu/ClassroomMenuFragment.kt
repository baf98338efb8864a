/*
 * Shows the classroom menu as a bottom sheet, listing entries that come from the injected view
 * model. onCreateView inflates the data-bound layout and stores the binding, and onDestroyView
 * drops it. In between, onViewCreated starts the action subscription while the fragment is
 * started. It then wires the RecyclerView to the view model's menuItems, building each row from
 * item_classroom_menu with a click callback bound to this fragment.
 */
package com.belriria.student.feature.classroom.menu

import adapters.ItemAdapterFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.classroom.menu.ClassroomMenuCallback
import classroom.menu.ClassroomMenuViewModel
import classroom.menu.SubscribeToActionsSuspend
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import choice.dialog.binding.FragmentClassroomMenuBinding
import decoration.RecyclerDecoration
import javax.inject.Inject
import lifecycleutils.launchWhenStarted
import com.belriria.student.R
import recycler.AdapterConfig
import recycler.BindingViewHolder
import recycler.RecyclerViewUtils
import recycler.applyItemDecoration

class ClassroomMenuFragment : BaseBottomSheetDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment holds no reference to
     * a destroyed view hierarchy.
     */
    private var currentBinding: FragmentClassroomMenuBinding? = null
    @Inject
    override lateinit var viewModel: ClassroomMenuViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentClassroomMenuBinding.inflate(inflater, container, false).also {
            // Ties binding observation to the view lifecycle rather than the fragment, so bound
            // updates stop when the view is destroyed.
            it.lifecycleOwner = viewLifecycleOwner
            currentBinding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        launchWhenStarted(SubscribeToActionsSuspend(this))

        // onCreateView has already stored the binding before this callback runs, so the assertion
        // holds here.
        val binding = this.currentBinding!!
        binding.recyclerView.also {
            RecyclerViewUtils.setupAdapter(
                it,
                viewLifecycleOwner.lifecycleScope,
                viewModel.menuItems,
                AdapterConfig(
                    ItemAdapterFactory(),
                    { parent, _ -> BindingViewHolder(parent, R.layout.item_classroom_menu, clickListener = ClassroomMenuCallback(this@ClassroomMenuFragment, 0)) }
                )
            )
            it.applyItemDecoration(RecyclerDecoration(it.context))
            // Without an item animator, list changes from menuItems show up directly, with no
            // change animations.
            it.itemAnimator = null
        }
    }
}
